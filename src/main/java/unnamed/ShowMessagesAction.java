/*
 * Opens the chat log on the chat screen with the first message selected, or shows a message when
 * the log is empty.
 */
package unnamed;

import main.Game;

final class ShowMessagesAction implements Action
{
   ShowMessagesAction(OpenPlayerMenuAction menu) {
   }

   public final void run() {
      if (ChatLog.getInstance().messages.size() > 0) {
         ChatLog.getInstance().open(Game.chatScreen);
         ChatLog.getInstance().selectedIndex = 0;
      } else {
         Game.showMessage("Không có tin nhắn đến");
      }

   }
}
