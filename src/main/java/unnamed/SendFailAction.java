/*
 * Shows a fixed send-failure message; the constructor stores nothing.
 */
package unnamed;

import main.Game;

final class SendFailAction implements Action {
    SendFailAction(TopUpMessage message) {
    }

    public final void run() {
        Game.showMessage("Gửi tin nhắn thất bại");
    }
}
