package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Framed panels and buttons: a fill, a border of the given width and, for buttons and strips,
 * rounded corners of the given radius.
 */
public final class PanelDrawer {
    public static void drawPanel(Graphics g, int x, int y, int width, int height, int fill, int border, int borderWidth) {
        drawButton(g, x, y, width, height, fill, border, borderWidth, 0);
    }

    public static void drawButton(Graphics g, int x, int y, int width, int height, int fill, int border, int borderWidth,
            int radius) {
        // The border is at least 1 pixel, so a borderWidth of 0 still draws a frame.
        int edge = Math.max(1, borderWidth);
        g.setColor(border);
        // The radius is multiplied by 4 to get the arc size: radius 2 gives 8-pixel arcs, and
        // radius 0 gives square corners.
        g.fillRoundRect(x, y, width, height, radius * 4, radius * 4);
        g.setColor(fill);
        // The fill is inset by the border width on each side: a width of 40 with edge 1 leaves a
        // 38-pixel fill.
        g.fillRoundRect(x + edge, y + edge, width - 2 * edge, height - 2 * edge, radius * 4, radius * 4);
    }
}
