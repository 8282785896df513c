/*
 * Sends the creature's id with a zero short, then marks the game menu refreshing and locked and
 * flags the screen busy, all in one run.
 */
package unnamed;

import main.Game;

final class ConfirmSaleAction implements Action {
	private final Creature item;
	private final GameScreen screen;

	ConfirmSaleAction(GameScreen screen, Creature fish) {
		this.screen = screen;
		item = fish;
	}

   public final void run() {
      PacketSender.getInstance().sendIdAndShort(item.id, (short)0);
      Game.menu.refreshing = true;
      Game.menu.locked = true;
      GameScreen.setBusy(screen, true);
   }
}
