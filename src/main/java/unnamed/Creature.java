/*
 * A fish in the tank. init drops it at a random point in the open water and gives it a direction.
 * update moves it sideways each tick and turns it within 10 px of either edge. draw shows its
 * sprite and a name coloured by its health.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A fish. kind is its sprite; size grows towards maxLevel, hp is its food left and flag its
 * sickness, all as the world packet gives them.
 */
public final class Creature extends StageObject {
    public static int lastSelected;
    /**
     * Read once when the class loads, so Game.instance and its sprites must exist before any
     * Creature is first used.
     */
    public static int typeCount = Game.instance.fishSprites.length;
    public int state;
    public int minLevel;
    public int maxLevel;
    public int cost;
    public int dir;
    public int speed;
    public int hp;
    public int flag;
    public int size;
    public int growthTimeLeft;
    public int target;
    public boolean selling;
    public int slot;
    public int variant;
    public int x;
    public int y;
    private int frame;

    public Creature() {
    }

    public Creature(int typeId, int slot, int variant) {
        this.id = typeId;
        this.slot = slot;
        this.variant = variant;
    }

    public final void setSize(int size) {
        this.size = size;
        // Growth left is the gap to maxLevel: maxLevel 10 and size 4 give 6.
        this.growthTimeLeft = maxLevel - size;
    }

    public final void setTarget(short target) {
        this.target = target;
    }

    public final boolean isHungry() {
        return hp <= 0;
    }

    public final boolean isSick() {
        return flag != 0;
    }

    /**
     * Puts the fish at a random place in the tank, swimming the way dir says.
     */
    public final void init() {
        x = Utils.random(20, main.Game.screenWidth - 20);
        // Keeps the fish below the top 90 px and 40 px clear of the bottom bar.
        y = Utils.random(90, main.Game.screenHeight - main.Game.bottomBarHeight - 40);
        // A zero direction would never move, so it becomes -1.
        if (dir == 0) {
            dir = -1;
        }
    }

    public final void update() {
        // Moves at least 1 px a tick: speed 25 moves 2 px, speed 5 moves 1.
        x += dir * Math.max(1, speed / 10);
        if (x < 10 || x > main.Game.screenWidth - 10) {
            dir = -dir;
        }
        // Counts 0 to 8; draw shows frame / 3, so each of the three sprite frames lasts three
        // ticks.
        frame = (frame + 1) % 9;
    }

    public final void draw(Graphics g) {
        Game.instance.fishSprites[kind % typeCount].draw(frame / 3, x, y, Graphics.HCENTER | Graphics.VCENTER, g);
        // Red for sick wins over orange for hungry.
        GraphicsUtil.drawText(g, name, x, y + 12, isSick() ? 0xff0000 : isHungry() ? 0xffa000 : 0xffffff, 0, 1);
    }

    public final void drawInfo(Graphics g, int x, int y) {
        GraphicsUtil.drawText(g, name, x, y, 0xffff00, 0, 4);
        GraphicsUtil.drawText(g, "x" + value, x + GraphicsUtil.font.stringWidth(name), y + 15, 0xffffff, 0, 8);
    }
}
