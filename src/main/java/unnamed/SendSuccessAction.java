package unnamed;

import main.GameScreen;

final class SendSuccessAction implements Action {
    SendSuccessAction(Analytics analytics) {
    }

    public final void execute() {
        GameScreen.showMessage("Gửi tin nhắn thành công");
    }
}
