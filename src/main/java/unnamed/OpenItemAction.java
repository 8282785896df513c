/*
 * Opens the item panel: sets panelOpen and itemSelected, sets the item's kind to 8, then closes
 * the menu.
 */
package unnamed;

import main.Game;

final class OpenItemAction implements Action {
	private final Item item;

	OpenItemAction(GameScreen screen, Item entry) {
		this.item = entry;
	}

   public final void run() {
      GameState.getInstance().panelOpen = true;
      item.kind = 8;
      GameState.getInstance().itemSelected = true;
      Game.closeMenu();
   }
}
