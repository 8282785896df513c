package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * Server notices: posted ones scroll along the top of the screen, added ones wait in turn for a
 * free moment and shown ones open at once as a message.
 */
public final class NoticeManager {
    private static NoticeManager instance;
    private final Vector queue = new Vector();
    private String ticker;
    private int tickerX;

    public static NoticeManager getInstance() {
        if (instance == null) {
            instance = new NoticeManager();
        }
        return instance;
    }

    public final void post(String title, String text) {
        ticker = title + ": " + text;
        // Starts just past the right edge; paint moves it 2 pixels left each frame. A new post
        // replaces any ticker still scrolling.
        tickerX = Game.screenWidth;
    }

    public final void addNotice(String title, String text) {
        // Notices wait here in arrival order. update shows only one per call.
        queue.addElement(title + "\n" + text);
    }

    public final void showNotice(String title, String text) {
        // Skips the queue and opens straight away.
        Game.showMessage(title + "\n" + text);
    }

    /**
     * Called while no menu or dialog is open: the oldest added notice opens as a message.
     */
    public final void update() {
        if (queue.size() > 0) {
            Game.showMessage((String) queue.elementAt(0));
            queue.removeElementAt(0);
        }
    }

    public final void paint(Graphics g) {
        if (ticker == null) {
            return;
        }
        g.setColor(0x102a40);
        g.fillRect(0, 0, Game.screenWidth, 14);
        GraphicsUtil.drawText(g, ticker, tickerX, 1, 0xffff00, 0);
        tickerX -= 2;
        // The ticker goes away once its right end has passed the left edge. For text 100 pixels
        // wide, that is when tickerX drops below -100.
        if (tickerX < -GraphicsUtil.font.stringWidth(ticker)) {
            ticker = null;
        }
    }
}
