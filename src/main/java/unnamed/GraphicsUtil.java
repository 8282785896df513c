/*
 * Every text call sets this small system font and draws from the top-left corner, after drawText
 * has moved x and y to match the alignment flags. The outlined variant stacks five of those calls,
 * and wrap builds lines by measuring candidate strings with the same font. split does the cutting
 * for wrap: first on newlines, then on spaces. wrap is an instance method, so callers reach it
 * through the shared wrapper object.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text drawing with this game's alignment flags (1 centre, 8 right, otherwise left; 2 middle,
 * otherwise top), line wrapping and string splitting.
 */
public final class GraphicsUtil {
    public static final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final GraphicsUtil wrapper = new GraphicsUtil();

    public static void drawText(Graphics g, String text, int x, int y, int color, int align) {
        if (text == null) {
            return;
        }
        // Centring is tested first, so it wins if both 1 and 8 are set. Example: text 40 pixels
        // wide at x 120 with align 1 starts at 100; with align 8 it starts at 80.
        if ((align & 1) != 0) {
            x -= font.stringWidth(text) / 2;
        } else if ((align & 8) != 0) {
            x -= font.stringWidth(text);
        }
        // Flag 4 is tested nowhere, so calls passing 6 or 10 get middle alignment from bit 2, plus
        // left (6) or right (10) alignment horizontally.
        if ((align & 2) != 0) {
            y -= font.getHeight() / 2;
        }
        g.setFont(font);
        g.setColor(color);
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Draws the text in color over a one-pixel outline in outlineColor.
     */
    public static void drawText(Graphics g, String text, int x, int y, int color, int outlineColor, int align) {
        // The four offset copies come first so that the final copy in the main colour is painted
        // on top of them.
        drawText(g, text, x - 1, y, outlineColor, align);
        drawText(g, text, x + 1, y, outlineColor, align);
        drawText(g, text, x, y - 1, outlineColor, align);
        drawText(g, text, x, y + 1, outlineColor, align);
        drawText(g, text, x, y, color, align);
    }

    public final String[] wrap(String text, int width) {
        Vector lines = new Vector();
        // Null text becomes one empty paragraph, so the result always has at least one line.
        String[] paragraphs = split(text == null ? "" : text, "\n");
        for (int p = 0; p < paragraphs.length; p++) {
            String line = "";
            String[] words = split(paragraphs[p], " ");
            for (int i = 0; i < words.length; i++) {
                String next = line.length() == 0 ? words[i] : line + " " + words[i];
                // A word is only moved down when the line already holds something, so a single
                // word wider than the limit still gets a line of its own and is never cut.
                if (line.length() > 0 && font.stringWidth(next) > width) {
                    lines.addElement(line);
                    next = words[i];
                }
                line = next;
            }
            // Each paragraph, even an empty one, adds its last line, so every newline in the text
            // starts a new row.
            lines.addElement(line);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    public static String[] split(String text, String separator) {
        Vector parts = new Vector();
        int start = 0;
        int end;
        // Adjacent or trailing separators give empty parts. For example, "a\n\nb" splits into "a",
        // "", "b".
        while ((end = text.indexOf(separator, start)) >= 0) {
            parts.addElement(text.substring(start, end));
            start = end + separator.length();
        }
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }
}
