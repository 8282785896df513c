package unnamed;

import main.FishWorldMidlet;

final class GoHomeAction implements Action {
    /**
     * The menu is not kept; only the player's own id is needed.
     */
    GoHomeAction(OpenVisitMenuAction menu) {
    }

    /**
     * Asks for the player's own world; its -7 reply loads the tank as theirs again.
     */
    public final void run() {
        PacketSender.getInstance().sendWorldRequest(FishWorldMidlet.m_myPlayerInfo.id);
    }
}
