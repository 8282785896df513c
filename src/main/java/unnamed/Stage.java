/*
 * load swaps in a new set of objects and clears what was placed on the old ones. The other setters
 * only store packet values, which paint reads every frame. paint moves everything by the offset
 * that puts center mid-screen, then draws in this order: the rectangle, the objects with their
 * selection rings, the target cross, the marks, and finally the status panel. So marks appear over
 * objects and the status panel appears over everything.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * The stage state that the stage packets set on the tank screen: the loaded objects and their
 * positions, the values, cells and markers placed on it, the selection, the turn, the score and the
 * rest. The tank draws what has been set over itself; -1 (or null) marks a value not set yet.
 */
public final class Stage {
    public int[] info = new int[6];
    public Vector objects = new Vector();
    /**
     * Maps an Integer object id to {x, y} in stage points. Objects with no entry are placed on a
     * default grid in paint.
     */
    public final Hashtable positions = new Hashtable();
    /** Values, cells and markers at a point: {what (0 value, 1 cell, 2 marker), x, y, value, id, mode}. */
    public final Vector marks = new Vector();
    public int location = -1;
    /** The stage point drawn at the middle of the screen; until set, stage points are screen points. */
    public int[] center;
    public int tab = -1;
    public int tabValue;
    public int stage = -1;
    public int selected = -1;
    public int focus = -1;
    public int phase = -1;
    public int step;
    public int phaseFirst;
    public int phaseSecond;
    /**
     * {x, y, width, height} in stage points, shifted by the same center offset as the objects.
     */
    public int[] rect;
    public String message;
    public int messageKind;
    public int messageFirst;
    public int messageSecond;
    /**
     * Each entry becomes an "Ô key: value" status line, in whatever order the Hashtable enumerates
     * its keys.
     */
    public final Hashtable slots = new Hashtable();
    public int turn = -1;
    public int turnPlayer;
    public int turnValue;
    public int score = -1;
    public int target = -1;
    public int targetX;
    public int targetY;

    /**
     * Only the positions, marks, selection and focus are reset. The center, rect, turn, score,
     * phase, message and target stay as they were.
     */
    public final void load(int[] info, Vector objects) {
        this.info = info;
        this.objects = objects;
        positions.clear();
        marks.removeAllElements();
        selected = focus = -1;
    }

    public final void setPosition(int id, int x, int y) {
        // A new Integer equal to an existing key replaces that object's earlier position.
        positions.put(new Integer(id), new int[] { x, y });
    }

    public final void showMessage(String text, int kind, int first, int second) {
        message = text;
        messageKind = kind;
        messageFirst = first;
        messageSecond = second;
    }

    public final void setPhase(int phase, int step, int first, int second) {
        this.phase = phase;
        this.step = step;
        phaseFirst = first;
        phaseSecond = second;
    }

    public final void setTurn(int turn, int player, int value) {
        this.turn = turn;
        turnPlayer = player;
        turnValue = value;
    }

    public final void setTarget(int target, int x, int y) {
        this.target = target;
        targetX = x;
        targetY = y;
    }

    /**
     * Puts a value (0), cell (1) or marker (2) at x, y, replacing the one of that sort already there.
     */
    public final void mark(int what, int x, int y, int value, int id, int mode) {
        // At most one mark of each sort can sit at a point, because every add first removes the
        // earlier one. For example, values 5 then 7 at (10, 20) leave only 7, while a cell at (10,
        // 20) can sit alongside it. The new mark goes to the end of the list, so it is drawn last.
        for (int i = 0; i < marks.size(); i++) {
            int[] m = (int[]) marks.elementAt(i);
            if (m[0] == what && m[1] == x && m[2] == y) {
                marks.removeElementAt(i);
                break;
            }
        }
        marks.addElement(new int[] { what, x, y, value, id, mode });
    }

    /**
     * Shows a notice the -45 packet left once nothing else is open, and steps the hit effect.
     */
    public final void update() {
        if (GameScreen.hasNotice && Game.dialogText == null && !Game.menu.visible) {
            // The flag is cleared before the message opens, so each notice is shown once.
            GameScreen.hasNotice = false;
            Game.showMessage(GameScreen.noticeTitle + "\n" + GameScreen.noticeText);
        }
        HitEffect.instance.update();
    }

    public final void paint(Graphics g) {
        if (HitEffect.visible) {
            HitEffect.instance.draw(g);
        }
        // Example: on a 240-wide screen with center[0] = 300, dx is -180, so stage x 300 is drawn
        // at screen x 120.
        int dx = center == null ? 0 : Game.screenWidth / 2 - center[0];
        int dy = center == null ? 0 : Game.screenHeight / 2 - center[1];
        if (rect != null) {
            g.setColor(0x00ff00);
            g.drawRect(rect[0] + dx, rect[1] + dy, rect[2], rect[3]);
        }
        for (int i = 0; i < objects.size(); i++) {
            StageObject o = (StageObject) objects.elementAt(i);
            int[] p = (int[]) positions.get(new Integer(o.id));
            // Without a stored position, objects fall into four columns 40 apart from (24, 100).
            // For example, index 5 lands at (64, 140).
            int x = (p != null ? p[0] : 24 + i % 4 * 40) + dx;
            int y = (p != null ? p[1] : 100 + i / 4 * 40) + dy;
            drawObject(g, o, x, y);
            if (o.id == selected || o.id == focus) {
                // If one object is both selected and focused, the yellow selection ring is the one
                // drawn.
                g.setColor(o.id == selected ? 0xffff00 : 0x00ffff);
                g.drawRoundRect(x - 18, y - 16, 36, 32, 8, 8);
            }
        }
        if (target >= 0) {
            g.setColor(0xff0000);
            g.drawLine(targetX + dx - 6, targetY + dy, targetX + dx + 6, targetY + dy);
            g.drawLine(targetX + dx, targetY + dy - 6, targetX + dx, targetY + dy + 6);
            GraphicsUtil.drawText(g, String.valueOf(target), targetX + dx + 8, targetY + dy - 6, 0xff0000, 0, 0);
        }
        for (int i = 0; i < marks.size(); i++) {
            int[] m = (int[]) marks.elementAt(i);
            if (m[0] == 1) {
                // A cell is white in mode 0 and orange in any other mode. A marker's star frame is
                // its id minus one. Every sort also prints its value just above the point.
                g.setColor(m[5] == 0 ? 0xffffff : 0xff8000);
                g.drawRect(m[1] + dx - 8, m[2] + dy - 8, 16, 16);
            } else if (m[0] == 2) {
                unnamed.Game.instance.drawStar(g, m[4] - 1, m[1] + dx - 10, m[2] + dy - 10, 0);
            }
            GraphicsUtil.drawText(g, String.valueOf(m[3]), m[1] + dx, m[2] + dy - 6, 0xffffff, 0, 1);
        }
        paintStatus(g);
    }

    private void drawObject(Graphics g, StageObject o, int x, int y) {
        if (o instanceof Creature) {
            Creature fish = (Creature) o;
            // A creature's own x and y are overwritten with the screen point each frame.
            fish.x = x;
            fish.y = y;
            fish.draw(g);
        } else if (o instanceof SelectionMarker) {
            ((SelectionMarker) o).drawMarker(g, x, y);
        } else if (o instanceof Bubble) {
            unnamed.Game.instance.drawBubble(g, o.id % 3, x - 8, y - 8, 0);
        } else if (o instanceof Shell) {
            unnamed.Game.instance.drawShell(g, 0, x - 10, y - 10, 0);
        } else if (o instanceof Treasure) {
            unnamed.Game.instance.drawCoin(g, 0, x - 16, y - 16, 0);
        } else if (o instanceof Decoration) {
            unnamed.Game.instance.drawWeed(g, 0, x - 10, y - 10, 0);
        } else {
            unnamed.Game.instance.drawDot(g, o.type % 8, x - 4, y - 4, 0);
        }
        // Every object is labelled "type:id" 10 pixels below its point.
        GraphicsUtil.drawText(g, o.type + ":" + o.id, x, y + 10, 0xffffff, 0, 1);
    }

    /**
     * The score, turn, phase and the other values along the right side, and the seats' buttons along
     * the bottom.
     */
    private void paintStatus(Graphics g) {
        Vector lines = new Vector();
        if (score >= 0) {
            lines.addElement("Điểm: " + score);
        }
        if (turn >= 0) {
            // Turn 0 shows "Lượt" with the player and value. Any other turn shows "Hết lượt" with
            // the player alone.
            lines.addElement((turn == 0 ? "Lượt: " : "Hết lượt: ") + turnPlayer + (turn == 0 ? " (" + turnValue + ")" : ""));
        }
        if (phase >= 0) {
            lines.addElement("Vòng " + phase + "." + step + (phase == 1 ? " " + phaseFirst + "/" + phaseSecond : ""));
        }
        if (stage >= 0) {
            lines.addElement("Màn: " + stage);
        }
        if (location >= 0) {
            lines.addElement("Vị trí: " + location);
        }
        if (tab >= 0) {
            lines.addElement("Bảng " + tab + ": " + tabValue);
        }
        for (java.util.Enumeration e = slots.keys(); e.hasMoreElements();) {
            Object slot = e.nextElement();
            lines.addElement("Ô " + slot + ": " + slots.get(slot));
        }
        if (selected >= 0) {
            lines.addElement("Chọn: " + selected);
        }
        if (message != null) {
            lines.addElement(message + " " + messageFirst + "/" + messageSecond);
        }
        int top = 44;
        int panelWidth = 0;
        for (int i = 0; i < lines.size(); i++) {
            panelWidth = Math.max(panelWidth, GraphicsUtil.font.stringWidth((String) lines.elementAt(i)) + 6);
        }
        g.setColor(0x102a40);
        g.fillRect(Game.screenWidth - panelWidth, top, panelWidth, lines.size() * 14 + 2);
        for (int i = 0; i < lines.size(); i++) {
            // The message is added last, so when it is set it is the final line. It is yellow for
            // kind 0 and light red otherwise.
            int color = i == lines.size() - 1 && message != null ? (messageKind == 0 ? 0xffff00 : 0xff6060) : 0xffffff;
            GraphicsUtil.drawText(g, (String) lines.elementAt(i), Game.screenWidth - 3, top + i * 14, color, 0, 8);
        }
        Seat[] seats = GameScreen.getInstance().buttons;
        // The bottom strip is split evenly among the seats. For example, 240 pixels with four
        // seats gives each seat 60 pixels. Seats with an empty caption are skipped.
        int width = Game.screenWidth / seats.length;
        int y = Game.screenHeight - Game.bottomBarHeight - 16;
        for (int i = 0; i < seats.length; i++) {
            StageButton b = seats[i].button;
            if (b.caption.length() > 0) {
                g.setColor(b.ready ? 0x254000 : 0x102a40);
                g.fillRect(i * width + 1, y, width - 2, 15);
                GraphicsUtil.drawText(g, b.caption, i * width + width / 2, y + 1, b.enabled ? 0xffffff : 0x909090, 0, 1);
            }
        }
    }
}
