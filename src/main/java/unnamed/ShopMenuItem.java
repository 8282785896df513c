/*
 * A main-menu entry whose icon is big fish frame 0, drawn 10 pixels above the given point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ShopMenuItem extends MenuItem {
    ShopMenuItem(OpenMainMenuAction menu, String label, Action action) {
        super(label, action);
    }

    public final void drawIcon(Graphics g, int x, int y) {
        Game.instance.drawBigFish(g, 0, x, y - 10, 0);
    }
}
