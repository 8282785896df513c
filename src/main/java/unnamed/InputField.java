package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import main.FishWorldMidlet;

/**
 * A text input row of a form. Digit keys type into it and the clear key deletes; its command
 * (the centre soft key, or a tap on the soft-key bar) edits it in a TextBox and comes back.
 */
public final class InputField {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean focused;
    public MenuItem command = new MenuItem("Nhập", this::edit);
    private String text = "";
    private int inputType;
    private int ticks;

    /** 0 text, 1 number. */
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
        // Keys type only digits, even in text mode; other text comes through the TextBox.
        if (keyCode >= '0' && keyCode <= '9') {
            text += (char) keyCode;
        } else if ((keyCode == -8 || keyCode == 8) && text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
    }

    /** Counts ticks for the blinking caret of the focused row. */
    public final void update() {
        ticks++;
    }

    public final void paint(Graphics g) {
        g.setColor(focused ? 0xffff00 : 0xa5e200);
        g.drawRect(x - 2, y - 1, width, height);
        GraphicsUtil.drawText(g, text, x, y, 0xffffff, 4);
        // The caret shows for five ticks, then hides for five.
        if (focused && ticks / 5 % 2 == 0) {
            g.setColor(0xffffff);
            g.drawLine(x + GraphicsUtil.font.stringWidth(text) + 1, y + 1, x + GraphicsUtil.font.stringWidth(text) + 1, y + height - 3);
        }
    }

    /**
     * Opens a TextBox on the text; OK keeps the typed text, both commands return to the canvas.
     */
    private void edit() {
        Display display = Display.getDisplay(FishWorldMidlet.instance);
        // The box holds at most 100 characters, and number mode restricts it to digits.
        TextBox box = new TextBox("Nhập", text, 100, inputType == 1 ? TextField.NUMERIC : TextField.ANY);
        Command ok = new Command("OK", Command.OK, 1);
        box.addCommand(ok);
        box.addCommand(new Command("Hủy", Command.BACK, 1));
        box.setCommandListener((c, d) -> {
            // Only OK keeps the typed text; Hủy leaves it as it was, and both return to the game
            // canvas.
            if (c == ok) {
                text = box.getString();
            }
            display.setCurrent(main.Game.instance);
        });
        display.setCurrent(box);
    }
}
