package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import main.FishWorldMidlet;
import main.Game;

final class OpenHomepageAction implements Action
{
   private final ParentScreen owner;

    OpenHomepageAction(ParentScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      try {
         // Closes the menu, opens the page, sends analytics, then exits. A missing connection
         // skips all three.
         Game.closeMenu();
         FishWorldMidlet.instance.platformRequest("http://m.downloads.example");
         Analytics.send();
         FishWorldMidlet.instance.notifyDestroyed();
      } catch (ConnectionNotFoundException e) {
         e.printStackTrace();
      }
   }
}
