/*
 * Marker sized to one star-sprite frame that draws star index-1 ten pixels up and left of the
 * given point, skipping negative indexes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SelectionMarker extends StageObject {
    static {
        int[] frames = {0, 1, 2, 1};
    }

    public SelectionMarker() {
        this.width = Game.instance.starSprite.frameWidth;
        this.height = Game.instance.starSprite.frameHeight;
    }

    public final void drawMarker(Graphics g, int x, int y) {
        if (this.index >= 0) {
            Game.instance.drawStar(g, this.index - 1, x - 10, y - 10, 0);
        }
    }
}
