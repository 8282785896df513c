package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * A screen of the canvas. Game calls handleInput, update and paint of the current screen each
 * tick; the base class runs and draws the screen's three soft-key commands.
 */
public class Screen {
    /**
     * A single shared row height, used for the popup menu rows.
     */
    public static int rowHeight = 20;
    /**
     * Read once, when the class loads, from the shared font.
     */
    public static int lineHeight = GraphicsUtil.font.getHeight();
    public int x;
    public int y;
    public int width;
    public int height;
    public int slideOffset;
    public int focusIndex;
    public int scroll;
    public int targetScroll;
    public int scrollStep;
    public int scrollAccum;
    public MenuItem leftCommand;
    public MenuItem centerCommand;
    public MenuItem rightCommand;

    public void show() {
        Game.currentScreen = this;
        Game.clearKeys();
    }

    public void update() {
    }

    public void keyPressed(int keyCode) {
    }

    /**
     * Soft keys 12 and 13 and fire (5), or a tap on the soft-key bar, run the commands.
     */
    public void handleInput() {
        // Only one command runs per tick, in the order left, right, centre.
        MenuItem command = null;
        if (Game.keys[12]) {
            command = leftCommand;
        } else if (Game.keys[13]) {
            command = rightCommand;
        } else if (Game.keys[5]) {
            command = centerCommand;
        }
        if (command != null) {
            // Keys are cleared before the action runs, so a screen the action shows does not see
            // the same press.
            Game.clearKeys();
            command.action.run();
        }
    }

    public void paint(Graphics g) {
        // Resets translation and clip so the soft-key bar is drawn in screen coordinates, whatever
        // the subclass drew before.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        int top = Game.screenHeight - Game.bottomBarHeight;
        g.setColor(0x102a40);
        g.fillRect(0, top, Game.screenWidth, Game.bottomBarHeight);
        int middle = top + Game.bottomBarHeight / 2;
        if (leftCommand != null) {
            // The left label starts 3 pixels in, the centre label is centred, and the right label
            // ends 3 pixels from the right edge.
            GraphicsUtil.drawText(g, leftCommand.label, 3, middle, 0xffffff, 0, 6);
        }
        if (centerCommand != null) {
            GraphicsUtil.drawText(g, centerCommand.label, Game.screenWidth / 2, middle, 0xffff00, 0, 3);
        }
        if (rightCommand != null) {
            GraphicsUtil.drawText(g, rightCommand.label, Game.screenWidth - 3, middle, 0xffffff, 0, 10);
        }
    }
}
