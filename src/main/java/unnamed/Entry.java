package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Entry {
    public int index;
    public String name = "";
    public String label;

    public abstract void drawPanel(Graphics graphics, int i2, int i3, int i4, int i5, boolean z);

    public abstract void drawIcon(Graphics graphics, int i2, int i3);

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

    public int hashCode() {
        return 7;
    }

    public final void updateLabel(int idx) {
        this.label = new StringBuffer().append(idx + 1).append(" ").append(this.name).toString();
    }
}
