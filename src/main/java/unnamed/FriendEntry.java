package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FriendEntry {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean focused;
    public MenuItem command;
    private String text = "";
    private int inputType;

    public final void setInputType(int type) {
        inputType = type;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void handleKey(int keyCode) {
    }

    public final void update() {
    }

    public final void paint(Graphics g) {
        GraphicsUtil.drawText(g, text, x, y, 0xffffff, 4);
    }
}
