/*
 * Validates the gift form and sends the gift: the first field's name must differ, ignoring case,
 * from the player's own, and the second must hold an integer from 1 to 99. Each failed check shows
 * a message and returns with the dialog still open; on success it shows a notice, sends the
 * recipient text with the dialog's gender, item id and amount, then hides the dialog.
 */
package unnamed;

import main.FishWorldMidlet;
import main.Game;

final class GiftSendAction implements Action {
    private final GiftToFriendScreen dialog;

    GiftSendAction(GiftToFriendScreen giftToFriend) {
        dialog = giftToFriend;
    }

    public final void run() {
        String playerName = GiftToFriendScreen.getFriends(dialog)[0].getText().toLowerCase();
        if (playerName.compareTo(FishWorldMidlet.m_myPlayerInfo.name.toLowerCase()) == 0) {
            Game.showMessage("Tên không hợp lệ");
            return;
        }
        String quantityText = GiftToFriendScreen.getFriends(dialog)[1].getText().trim();
        if (quantityText.equals("")) {
            Game.showMessage("Mời bạn nhập số lượng cần tặng");
            return;
        }
        if (quantityText.compareTo("") != 0) {
            try {
                // A parse failure leaves amount at its earlier value, but the method returns
                // before using it.
                dialog.amount = Integer.parseInt(quantityText);
            } catch (Exception e2) {
                Game.showMessage("Số lượng phải là kiểu số");
                return;
            }
        }
        if (dialog.amount <= 0) {
            Game.showMessage("Số lượng tặng phải là số dương");
            return;
        }
        if (dialog.amount > 99) {
            Game.showMessage("Bạn không thể tặng quá 99 vật phẩm");
            return;
        }
        Game.showNotice("Mời Bạn Đến Với Thế Giới Game Mobile\nwww.mobilegames.example");
        // The recipient is sent as typed, not lowercased as in the self-check.
        PacketSender.getInstance().sendTextAndShorts(GiftToFriendScreen.getFriends(dialog)[0].getText(), dialog.gender, dialog.itemId, dialog.amount);
        dialog.hide();
    }
}
