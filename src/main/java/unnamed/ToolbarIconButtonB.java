package unnamed;

import javax.microedition.lcdui.Graphics;

final class ToolbarIconButtonB extends MenuItem {
    ToolbarIconButtonB(OpenTradeMenuAction owner, String label, Action action) {
        super(label, action);
    }

    public final void draw(Graphics g, int x, int y) {
        IconAtlas.icons.drawFrame(g, 4, x, y - 10, 0);
    }
}
