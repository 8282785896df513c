package unnamed;

import main.Game;

final class SendSuccessAction implements Action {
    SendSuccessAction(Analytics analytics) {
    }

    public final void run() {
        Game.showMessage("Gửi tin nhắn thành công");
    }
}
