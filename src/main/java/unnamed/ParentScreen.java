package unnamed;

import main.Game;

/**
 * The exit question; accepting opens the homepage and ends the MIDlet (OpenHomepageAction).
 */
public final class ParentScreen {
    public final void show() {
        Game.showConfirm("Bạn có muốn thoát?", new OpenHomepageAction(this));
    }
}
