/*
 * Sets game stage 0, reloads the screen reached through the choose menu, then closes the menu.
 */
package unnamed;

import main.Game;

final class ReturnToShopAction implements Action {
   private final ChooseFishSexAction menu;

    ReturnToShopAction(ChooseFishSexAction menu) {
      this.menu = menu;
   }

   public final void run() {
      GameState.getInstance().stage = 0;
      ChooseFishSexAction.getController(this.menu).reload();
      Game.closeMenu();
   }
}
