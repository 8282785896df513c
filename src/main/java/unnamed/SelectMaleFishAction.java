/*
 * Choice entry that selects male on the screen held by its choose menu, then closes the menu.
 */
package unnamed;

import main.Game;

final class SelectMaleFishAction implements Action
{
   private final ChooseFishSexAction menu;

    SelectMaleFishAction(ChooseFishSexAction menu) {
      this.menu = menu;
   }

   public final void run() {
      GameScreen.selectMale(ChooseFishSexAction.getController(this.menu));
      Game.closeMenu();
   }
}
