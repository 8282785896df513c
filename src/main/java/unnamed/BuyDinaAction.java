/*
 * Buys count units of item with dina, slot 1 of both money arrays. A count of zero or less, or a
 * balance below the dina price times count, shows a message and sends nothing. Otherwise it sends
 * the purchase, closes the menu and resets the shared GameState flags and page.
 */
package unnamed;

import main.FishWorldMidlet;
import main.Game;

final class BuyDinaAction implements Action {
	private final short count;
	private final Item item;

	BuyDinaAction(GameScreen screen, short amount, Item entry) {
		count = amount;
		item = entry;
	}

   public final void run() {
      if (count <= 0) {
         Game.showMessage("S\u1ed1 l\u01b0\u1EE3ng mua ph\u1EA3i l\u1EDBn h\u01A1n 0");
      } else if (FishWorldMidlet.m_myPlayerInfo.money[1] < item.money[1] * count) {
         Game.showMessage("Kh\u00F4ng \u0111\u1EE7 ti\u1EC1n");
      } else {
         PacketSender.getInstance().sendBuy(item.kind, item.id, count, 1);
         Game.closeMenu();
         GameState.getInstance().panelOpen = false;
         GameState.getInstance().itemSelected = false;
         GameState.getInstance().page = 1;
      }
   }
}
