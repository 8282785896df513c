/*
 * Menu item whose icon is the given fish type, drawn 16 pixels right of and 10 below the item's
 * icon position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class IconTextButton extends MenuItem {
    private final FishType icon;

    IconTextButton(GameScreen screen, String label, Action action, FishType icon) {
        super(label, action);
        this.icon = icon;
    }

    public final void drawIcon(Graphics g, int x, int y) {
        this.icon.draw(g, x + 16, y + 10);
    }
}
