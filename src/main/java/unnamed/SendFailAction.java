package unnamed;

import main.Game;

final class SendFailAction implements Action {
    SendFailAction(Analytics analytics) {
    }

    public final void run() {
        Game.showMessage("Gửi tin nhắn thất bại");
    }
}
