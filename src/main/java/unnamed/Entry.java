/*
 * Base for list entries that draw themselves as a panel and an icon; two entries are equal when
 * their classes match and their indexes match.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Entry {
    public int index;
    public String name = "";
    public String label;

    public abstract void drawPanel(Graphics g, int x, int y, int width, int height, boolean selected);

    public abstract void drawIcon(Graphics g, int x, int y);

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Entry other = (Entry) obj;
        return this.index == other.index;
    }

    /**
     * Every entry hashes alike, which stays consistent with the index-based equals.
     */
    public int hashCode() {
        return 7;
    }

    /**
     * Builds a one-based label, e.g. idx 0 and name Reef gives "1 Reef".
     */
    public final void updateLabel(int idx) {
        this.label = new StringBuffer().append(idx + 1).append(" ").append(this.name).toString();
    }
}
