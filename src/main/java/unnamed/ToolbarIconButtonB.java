/*
 * Menu item whose icon is drawn by Game.instance.drawBigFish with index 4, shifted 10 pixels above
 * the given y.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ToolbarIconButtonB extends MenuItem {
    ToolbarIconButtonB(OpenTradeMenuAction owner, String label, Action action) {
        super(label, action);
    }

    public final void drawIcon(Graphics g, int x, int y) {
        Game.instance.drawBigFish(g, 4, x, y - 10, 0);
    }
}
