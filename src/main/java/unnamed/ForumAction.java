package unnamed;

import main.Game;

final class ForumAction implements Action {
    /**
     * The player menu's forum command; the menu argument is not kept.
     */
    ForumAction(OpenPlayerMenuAction menu) {
    }

    /** Asks before leaving for the forum; accepting opens the portal link. */
    public final void run() {
        Game.showConfirm("Bạn có muốn vào diễn đàn?", new OpenPlatformUrl(this));
    }
}
