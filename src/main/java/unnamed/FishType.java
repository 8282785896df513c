package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A fish of the catalog; depth is its sprite (and creature kind), money its gold and dina price.
 */
public final class FishType extends Item {
    public int price;
    public int size;
    public int depth;
    public int power;
    public int duration;
    public int bait;
    public int chance;
    public int weight;

    public FishType(short id) {
        this.id = id;
    }

    public final void draw(Graphics g, int x, int y) {
        // depth modulo the sprite count always lands on a sprite. Only the first frame is drawn,
        // picked as Creature picks its own.
        Game.instance.fishSprites[depth % Game.instance.fishSprites.length].draw(0, x, y, Graphics.HCENTER | Graphics.VCENTER, g);
    }
}
