/*
 * Closes the menu and clears panelOpen, leaving itemSelected and page untouched.
 */
package unnamed;

import main.Game;

final class CloseDialogAction implements Action {
	CloseDialogAction(GameScreen screen) {
	}

   public final void run() {
      Game.closeMenu();
      GameState.getInstance().panelOpen = false;
   }
}
