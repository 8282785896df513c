/*
 * Closes the menu, asks the platform to open the screen's website URL, then ends the MIDlet. If
 * the request throws ConnectionNotFoundException, notifyDestroyed is skipped and the app keeps
 * running.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import main.FishWorldMidlet;
import main.Game;

final class OpenWebsiteAction implements Action
{
   OpenWebsiteAction(GameScreen screen) {
   }

   public final void run() {
      try {
         Game.closeMenu();
         FishWorldMidlet.instance.platformRequest(GameScreen.websiteUrl);
         FishWorldMidlet.instance.notifyDestroyed();
      } catch (ConnectionNotFoundException e) {
      }
   }
}
