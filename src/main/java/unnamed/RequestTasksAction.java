/*
 * Shows a wait notice, then sends the tasks request; the constructor argument is unused.
 */
package unnamed;

import main.Game;

final class RequestTasksAction implements Action
{
   RequestTasksAction(OpenPlayerMenuAction menu) {
   }

   public final void run() {
      Game.showNotice("Xin chờ");
      PacketSender.getInstance().sendTasksRequest();
   }
}
