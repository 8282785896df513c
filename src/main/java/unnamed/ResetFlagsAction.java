/*
 * Closes the menu and makes the same GameState reset that the buy actions make after a successful
 * purchase.
 */
package unnamed;

import main.Game;

final class ResetFlagsAction implements Action {
	ResetFlagsAction(GameScreen screen) {
	}

	public final void run() {
      Game.closeMenu();
      GameState.getInstance().itemSelected = false;
      GameState.getInstance().panelOpen = false;
      GameState.getInstance().page = 1;
   }
}
