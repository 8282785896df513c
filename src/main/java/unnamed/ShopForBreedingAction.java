/*
 * Resets the breeding menu's owner, sets stage 4 and step 0, reloads the screen singleton and
 * closes the menu; its siblings use steps 7 and 5.
 */
package unnamed;

import main.Game;

final class ShopForBreedingAction implements Action
{
   private final StartBreedingAction menu;

    ShopForBreedingAction(StartBreedingAction menu) {
      this.menu = menu;
   }

   public final void run() {
      StartBreedingAction.getOwner(this.menu).reset();
      GameState.getInstance().stage = 4;
      GameState.getInstance().step = 0;
      GameScreen.getInstance().reload();
      Game.closeMenu();
   }
}
