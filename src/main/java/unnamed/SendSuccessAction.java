/*
 * Shows a fixed send-success message; the constructor keeps no reference.
 */
package unnamed;

import main.Game;

final class SendSuccessAction implements Action {
    SendSuccessAction(TopUpMessage message) {
    }

    public final void run() {
        Game.showMessage("Gửi tin nhắn thành công");
    }
}
