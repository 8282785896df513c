/*
 * Resets the breeding menu's owner, sets step 7 and stage 4 on the game state, reloads the screen
 * singleton and closes the menu.
 */
package unnamed;

import main.Game;

final class ShopForBreederAction implements Action
{
   private final StartBreedingAction menu;

    ShopForBreederAction(StartBreedingAction menu) {
      this.menu = menu;
   }

   public final void run() {
      StartBreedingAction.getOwner(this.menu).reset();
      GameState.getInstance().step = 7;
      GameState.getInstance().stage = 4;
      GameScreen.getInstance().reload();
      Game.closeMenu();
   }
}
