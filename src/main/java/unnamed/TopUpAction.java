package unnamed;

import main.Game;

/**
 * Player-menu top-up: requests the -36 lines and shows a notice in the meantime.
 */
final class TopUpAction implements Action {
    TopUpAction(OpenPlayerMenuAction menu) {
    }

    public final void run() {
        // Asks for the top-up lines before showing the notice.
        PacketSender.getInstance().sendTopUpRequest();
        Game.showNotice("Mời Bạn Đến Với Thế Giới Game Mobile\nwww.playzone.example");
    }
}
