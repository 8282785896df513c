package unnamed;

import main.GameScreen;

final class SendFailAction implements Action {
    SendFailAction(Analytics analytics) {
    }

    public final void execute() {
        GameScreen.showMessage("Gửi tin nhắn thất bại");
    }
}
