package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Anything the server lists by id and kind: catalog goods, owned entries, players. money holds the
 * gold (0) and dina (1) amount: a player's purse or a price.
 */
public class Item extends Entry {
    public int id;
    public int kind;
    public int value;
    public int[] money = new int[2];

    /**
     * The label is rebuilt each time the index changes.
     */
    public final void setIndex(int index) {
        this.index = index;
        updateLabel(index);
    }

    public void drawPanel(Graphics g, int x, int y, int width, int height, boolean selected) {
        // A label, when set, is drawn instead of the name, vertically centred in the row.
        GraphicsUtil.drawText(g, label == null ? name : label, x + 2, y + height / 2, selected ? 0xffff00 : 0xffffff, 0, 6);
    }

    public void drawIcon(Graphics g, int x, int y) {
        // Coin 0 is drawn for goods with a gold price, otherwise coin 1.
        Game.instance.drawCoin(g, money[0] > 0 ? 0 : 1, x, y, 0);
    }
}
