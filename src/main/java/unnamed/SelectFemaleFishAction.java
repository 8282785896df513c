/*
 * Choice entry that selects female on the screen held by its choose menu, then closes the menu.
 */
package unnamed;

import main.Game;

final class SelectFemaleFishAction implements Action
{
   private final ChooseFishSexAction menu;

    SelectFemaleFishAction(ChooseFishSexAction menu) {
      this.menu = menu;
   }

   public final void run() {
      GameScreen.selectFemale(ChooseFishSexAction.getController(this.menu));
      Game.closeMenu();
   }
}
