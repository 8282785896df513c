/*
 * Runs the same flow as the dina purchase but in gold, slot 0 of both money arrays, with 0 as the
 * last sendBuy argument. The count check runs before the balance check.
 */
package unnamed;

import main.FishWorldMidlet;
import main.Game;

final class BuyGoldAction implements Action {
	private final Item item;
	private final short count;

	BuyGoldAction(GameScreen screen, short amount, Item entry) {
		count = amount;
		item = entry;
	}

   public final void run() {
      if (count <= 0) {
         Game.showMessage("S\u1ED1 l\u01B0\u1EE3ng mua ph\u1EA3i l\u1EDBn h\u01A1n 0");
      } else if (FishWorldMidlet.m_myPlayerInfo.money[0] < item.money[0] * count) {
         Game.showMessage("Kh\u00F4ng \u0111\u1EE7 ti\u1EC1n");
         // A shortage here also puts GameState back on page 1, while the menu stays open because
         // closeMenu is not called on this path.
         GameState.getInstance().page = 1;
      } else {
         PacketSender.getInstance().sendBuy(item.kind, item.id, count, 0);
         Game.closeMenu();
         GameState.getInstance().panelOpen = false;
         GameState.getInstance().itemSelected = false;
         GameState.getInstance().page = 1;
      }
   }
}
