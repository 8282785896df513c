package unnamed;

import main.FishWorldMidlet;
import main.GameScreen;

final class GiftSendAction implements Action {
    private final GiftToFriendScreen dialog;

    GiftSendAction(GiftToFriendScreen giftToFriend) {
        dialog = giftToFriend;
    }

    public final void execute() {
        String playerName = GiftToFriendScreen.getFriends(dialog)[0].getText().toLowerCase();
        if (playerName.compareTo(FishWorldMidlet.m_myPlayerInfo.name.toLowerCase()) == 0) {
            GameScreen.showMessage("Tên không hợp lệ");
            return;
        }
        String quantityText = GiftToFriendScreen.getFriends(dialog)[1].getText().trim();
        if (quantityText.equals("")) {
            GameScreen.showMessage("Mời bạn nhập số lượng cần tặng");
            return;
        }
        if (quantityText.compareTo("") != 0) {
            try {
                dialog.pressedIndex = Integer.parseInt(quantityText);
            } catch (Exception e2) {
                GameScreen.showMessage("Số lượng phải là kiểu số");
                return;
            }
        }
        if (dialog.pressedIndex <= 0) {
            GameScreen.showMessage("Số lượng tặng phải là số dương");
            return;
        }
        if (dialog.pressedIndex > 99) {
            GameScreen.showMessage("Bạn không thể tặng quá 99 vật phẩm");
            return;
        }
        GameScreen.showInfo("Mời Bạn Đến Với Thế Giới Game Mobile\nwww.mobilegames.example");
        PacketSender.getInstance().sendTextAndShorts(GiftToFriendScreen.getFriends(dialog)[0].getText(), dialog.gender, dialog.hoverIndex, dialog.pressedIndex);
        dialog.hide();
    }
}
