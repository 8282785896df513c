package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A labelled command: a soft key, a popup menu entry or a dialog choice.
 */
public class MenuItem {
    public String label;
    public Action action;

    /**
     * The action must not be null: Screen and PopupMenu run it without checking.
     */
    public MenuItem(String label, Action action) {
        this.label = label;
        this.action = action;
    }

    /**
     * The icon drawn for this item in the icon bar; plain items have none.
     */
    public void drawIcon(Graphics g, int x, int y) {
    }
}
