package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import main.FishWorldMidlet;
import main.Game;

final class OpenHomepageAction implements Action
{
   private final ExitQuestion owner;

    OpenHomepageAction(ExitQuestion owner) {
      this.owner = owner;
   }

   public final void run() {
      try {
         // Closes the menu, opens the page, lets the queued packets leave, then exits. A missing connection
         // skips all three.
         Game.closeMenu();
         FishWorldMidlet.instance.platformRequest("http://m.downloads.example");
         TopUpMessage.send();
         FishWorldMidlet.instance.notifyDestroyed();
      } catch (ConnectionNotFoundException e) {
         e.printStackTrace();
      }
   }
}
