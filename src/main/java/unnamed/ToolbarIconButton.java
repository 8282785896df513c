/*
 * Menu item whose icon is drawn by Game.instance.drawBigFish with index 3, shifted 10 pixels above
 * the given y.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ToolbarIconButton extends MenuItem {
    ToolbarIconButton(OpenTradeMenuAction owner, String label, Action action) {
        super(label, action);
    }

    public final void drawIcon(Graphics g, int x, int y) {
        Game.instance.drawBigFish(g, 3, x, y - 10, 0);
    }
}
