package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * The list screen over the current one: a title, rows drawn by their own painters (task bars by
 * drawBar), and the selection index. Its "Đóng" hides it.
 */
public final class ListScreen extends Screen {
    /**
     * One shared instance, created on the first getInstance call and reused for every list after
     * that.
     */
    private static ListScreen instance;
    public int index;
    private String title;
    private Vector entries = new Vector();
    private Screen parent;
    private static final int ROW = 40;

    public static ListScreen getInstance() {
        if (instance == null) {
            instance = new ListScreen();
        }
        return instance;
    }

    /**
     * Shows the entries at the first row; left and centre are the caller's commands.
     */
    public final void open(String title, Vector entries, MenuItem left, MenuItem center) {
        // Reopening while the list is already showing keeps the first parent, so hide always
        // returns to the screen that was under the list, even after ranking tab switches.
        if (Game.currentScreen != this) {
            parent = Game.currentScreen;
        }
        // This clears the ranking tab for every list. RankingAction.show sets it again after open,
        // so only a ranking list is drawn in ranking mode.
        GameScreen.getInstance().rankingTab = -1;
        this.title = title;
        this.entries = entries;
        index = 0;
        leftCommand = left;
        centerCommand = center;
        rightCommand = new MenuItem("Đóng", new CloseListAction(this));
        show();
    }

    public final void hide() {
        if (Game.currentScreen == this) {
            parent.show();
        }
    }

    private int first() {
        // Counts the rows that fit between the 20-pixel title and the bottom bar. With height 320
        // and bar 20 that is (320-20-20)/40 = 7 rows, so index 9 makes row 3 the first one shown.
        int rows = (Game.screenHeight - Game.bottomBarHeight - 20) / ROW;
        return Math.max(0, index - rows + 1);
    }

    public final void handleInput() {
        int count = entries.size();
        if (count > 0 && (Game.keys[2] || Game.keys[8])) {
            // Key 2 adds count-1, which steps back one and wraps: with count 5, index 0 becomes 4.
            // The count > 0 guard keeps this modulo from dividing by zero.
            index = (index + (Game.keys[2] ? count - 1 : 1)) % count;
            Game.clearKeys();
        }
        if (Game.pointerDown && Game.pointerY >= 20 && Game.pointerY < Game.screenHeight - Game.bottomBarHeight) {
            int row = first() + (Game.pointerY - 20) / ROW;
            // A tap below the last entry leaves the selection as it was.
            if (row < count) {
                index = row;
            }
        }
        super.handleInput();
    }

    public final void update() {
        // The screen underneath keeps running while the list covers it.
        parent.update();
    }

    public final void paint(Graphics g) {
        // Drops any translation and clip left by earlier drawing, so the background covers the
        // whole screen.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        g.setColor(0x102a40);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        GraphicsUtil.drawText(g, title, Game.screenWidth / 2, 3, 0xffff00, 0, 1);
        boolean ranking = GameScreen.getInstance().rankingTab >= 0;
        int top = 20;
        for (int i = first(); i < entries.size() && top < Game.screenHeight - Game.bottomBarHeight; i++, top += ROW) {
            Entry entry = (Entry) entries.elementAt(i);
            PanelDrawer.drawPanel(g, 0, top, Game.screenWidth, ROW, i == index ? 0x54bd00 : 0x254000, 0xa5e200, 1);
            if (entry instanceof StatBarItem) {
                ((StatBarItem) entry).drawBar(g, 0, top, Game.screenWidth, ROW);
            } else if (ranking && i != index) {
                // A ranking panel shows the stat of the entry under the cursor, so the other
                // rows show their place and name only.
                GraphicsUtil.drawText(g, (i + 1) + ". " + entry.name, 45, top + ROW / 2, 0xffffff, 0, 6);
            } else {
                entry.drawPanel(g, 0, top, Game.screenWidth, ROW, i == index);
            }
        }
        super.paint(g);
    }
}
