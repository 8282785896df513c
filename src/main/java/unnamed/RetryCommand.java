package unnamed;

import main.FishWorldMidlet;
import main.Game;

/**
 * The retry offered when the connection is lost: connects again and logs in.
 */
final class RetryCommand implements Action {
    RetryCommand(PacketHandler handler) {
    }

    public final void run() {
        // Closes the open menu first, then starts a new connection.
        Game.closeMenu();
        FishWorldMidlet.instance.connect();
    }
}
