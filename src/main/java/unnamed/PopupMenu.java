package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * The canvas's one popup menu: a list above a soft key (mode 0 left, 1 right) or a bar of icon
 * items centred on a point. Choosing an item closes the menu and runs its action; keys pressed
 * while an action keeps it locked are dropped.
 */
public final class PopupMenu {
    public boolean visible;
    public boolean locked;
    public boolean refreshing;
    private Vector items;
    private int mode;
    private boolean bar;
    private int x;
    private int y;
    private int itemWidth;
    public int selected;

    /**
     * List mode. The width fits the widest label plus 16 pixels. The rows stack upward from the
     * soft-key bar: 3 items with rowHeight 20 start 60 pixels above it.
     */
    public final void show(Vector items, int mode) {
        this.items = items;
        this.mode = mode;
        this.bar = false;
        this.itemWidth = 0;
        for (int i = 0; i < items.size(); i++) {
            itemWidth = Math.max(itemWidth, GraphicsUtil.font.stringWidth(((MenuItem) items.elementAt(i)).label) + 16);
        }
        // Mode 0 puts the list at the left edge; any other mode puts it at the right edge.
        this.x = mode == 0 ? 0 : Game.screenWidth - itemWidth;
        this.y = Game.screenHeight - Game.bottomBarHeight - items.size() * Screen.rowHeight;
        open();
    }

    public final void show(Vector items, int centerX, int y, int itemWidth) {
        this.items = items;
        // Bar mode leaves mode unchanged. Its items are picked with keys 4 and 6 instead of 2 and
        // 8.
        this.bar = true;
        // Each item is at least 40 pixels wide. The bar is centred on centerX: 3 items of 40 start
        // at centerX - 60.
        this.itemWidth = Math.max(itemWidth, 40);
        this.x = centerX - this.itemWidth * items.size() / 2;
        this.y = y;
        open();
    }

    private void open() {
        selected = 0;
        locked = false;
        refreshing = false;
        visible = true;
        // Clearing the keys stops the press that opened the menu from also choosing an item.
        Game.clearKeys();
    }

    public final void handleInput() {
        // While an action holds the menu locked, every key is dropped.
        if (locked) {
            Game.clearKeys();
            return;
        }
        // items must not be empty, because count is a divisor below.
        int count = items.size();
        if (Game.keys[bar ? 4 : 2]) {
            selected = (selected + count - 1) % count;
        } else if (Game.keys[bar ? 6 : 8]) {
            selected = (selected + 1) % count;
        }
        // Fire (5) or the left soft key (12) picks the highlighted item; -1 means nothing was
        // chosen.
        int chosen = Game.keys[5] || Game.keys[12] ? selected : -1;
        if (Game.pointerDown) {
            if (Game.isPointerIn(x, y, bar ? itemWidth * count : itemWidth, bar ? 50 : count * Screen.rowHeight)) {
                // A tap inside the menu picks by column in bar mode and by row in list mode,
                // overriding the keys.
                chosen = bar ? (Game.pointerX - x) / itemWidth : (Game.pointerY - y) / Screen.rowHeight;
            } else if (!Game.isPointerIn(0, Game.screenHeight - Game.bottomBarHeight, Game.screenWidth, Game.bottomBarHeight)) {
                visible = false;
            }
        }
        // The right soft key (13) always closes the menu.
        if (Game.keys[13]) {
            visible = false;
        }
        Game.clearKeys();
        if (chosen >= 0 && chosen < count) {
            visible = false;
            // The tap that picked the item is used up: what the action opens waits for the next tap.
            Game.pointerDown = false;
            ((MenuItem) items.elementAt(chosen)).action.run();
            // An action that locks the menu keeps it open, showing its wait, until the reply.
            visible |= locked;
        }
    }

    public final void paint(Graphics g) {
        int count = items.size();
        if (bar) {
            // The frame reaches 2 pixels past the 50-pixel-high bar on every side.
            PanelDrawer.drawPanel(g, x - 2, y - 2, itemWidth * count + 4, 54, 0x102a40, 0xa5e200, 1);
        }
        for (int i = 0; i < count; i++) {
            MenuItem item = (MenuItem) items.elementAt(i);
            int color = i == selected ? 0xffff00 : 0xffffff;
            if (bar) {
                int left = x + i * itemWidth;
                if (i == selected) {
                    g.setColor(0x54bd00);
                    g.fillRect(left, y, itemWidth, 50);
                }
                // The icon's x is the item centre minus 16.
                item.drawIcon(g, left + itemWidth / 2 - 16, y + 18);
                GraphicsUtil.drawText(g, item.label, left + itemWidth / 2, y + 36, color, 0, 1);
            } else {
                PanelDrawer.drawPanel(g, x, y + i * Screen.rowHeight, itemWidth, Screen.rowHeight,
                        i == selected ? 0x54bd00 : 0x102a40, 0xa5e200, 1);
                item.drawIcon(g, x + 2, y + i * Screen.rowHeight + 10);
                GraphicsUtil.drawText(g, item.label, x + 8, y + i * Screen.rowHeight + Screen.rowHeight / 2, color, 0, 6);
            }
        }
        if (refreshing) {
            // The wait mark is drawn 14 pixels above the menu's top-left corner.
            GraphicsUtil.drawText(g, "...", x, y - 14, 0xffffff, 0, 4);
        }
    }
}
