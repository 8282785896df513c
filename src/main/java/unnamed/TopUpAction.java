package unnamed;

import main.Game;

final class TopUpAction implements Action {
    TopUpAction(OpenPlayerMenuAction menu) {
    }

    public final void run() {
        // Sends close before showing the notice.
        PacketSender.getInstance().sendClose();
        Game.showNotice("Mời Bạn Đến Với Thế Giới Game Mobile\nwww.playzone.example");
    }
}
