package unnamed;

import java.util.Vector;

import main.Game;

/**
 * The exit question: leave for the homepage and end the MIDlet (OpenHomepageAction), read the
 * guide first, or stay.
 */
public final class ExitQuestion {
    public final void show() {
        Vector choices = new Vector();
        choices.addElement(new MenuItem("Thoát", new OpenHomepageAction(this)));
        choices.addElement(new MenuItem("Hướng dẫn", () -> {
            // The choice is closed before the guide shows, so it is not left over it.
            Game.closeMenu();
            GuideScreen.instance.show();
        }));
        choices.addElement(new MenuItem("Đóng", Game::closeMenu));
        Game.showChoice("Bạn có muốn thoát?", choices);
    }
}
