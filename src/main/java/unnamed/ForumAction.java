package unnamed;

import main.Game;

final class ForumAction implements Action {
    private final OpenPlayerMenuAction menu;

    ForumAction(OpenPlayerMenuAction menu) {
        this.menu = menu;
    }

    /** Asks before leaving for the forum; accepting opens the portal link. */
    public final void run() {
        Game.showConfirm("Bạn có muốn vào diễn đàn?", new OpenPlatformUrl(this));
    }
}
