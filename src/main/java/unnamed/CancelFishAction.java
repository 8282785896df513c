/*
 * Closes the current menu when run; the constructor argument is not kept.
 */
package unnamed;

import main.Game;

final class CancelFishAction implements Action
{
   CancelFishAction(ChooseFishSexAction menu) {
   }

   public final void run() {
      Game.closeMenu();
   }
}
