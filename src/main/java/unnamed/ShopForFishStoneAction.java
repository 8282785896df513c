/*
 * Resets the breeding menu's owner, sets step 5 and stage 4, reloads the screen singleton and
 * closes the menu; its siblings use steps 0 and 7.
 */
package unnamed;

import main.Game;

final class ShopForFishStoneAction implements Action {
   private final StartBreedingAction menu;

    ShopForFishStoneAction(StartBreedingAction menu) {
      this.menu = menu;
   }

   public final void run() {
      StartBreedingAction.getOwner(this.menu).reset();
      GameState.getInstance().step = 5;
      GameState.getInstance().stage = 4;
      GameScreen.getInstance().reload();
      Game.closeMenu();
   }
}
