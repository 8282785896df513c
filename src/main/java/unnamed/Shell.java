package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A quest shell on the tank floor: its value is the progress towards the quest's amount and its
 * mode is 1 once that is reached.
 */
public final class Shell extends StageObject {
    public int mode;
    public int savedMode;

    public Shell() {
    }

    public Shell(Quest quest, int index) {
        this.id = quest.id;
        this.name = quest.name;
        this.maxValue = quest.amount;
        setIndex(index);
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public final void apply() {
        // A maxValue of 0 never completes the shell. For example, amount 5 becomes mode 1 at value
        // 5. Nothing here sets mode back to 0.
        if (maxValue > 0 && value >= maxValue) {
            mode = 1;
        }
    }

    public final void draw(Graphics g, int x, int y) {
        // The mode chooses the shell frame.
        Game.instance.drawShell(g, mode, x, y, 0);
    }
}
