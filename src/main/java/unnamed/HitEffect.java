/*
 * Draws a big bubble at the bottom-right corner just above the bottom bar, with a burst of six
 * sparkle sprites scattered at random around the bubble's centre. The burst steps through
 * frameSequence, advancing one frame every third draw, so it lasts 21 draws; update counts ticks
 * and restarts the burst after 151 calls. Position and size come from the shared game sprites in
 * the static initializer, so those must be loaded before this class is first used.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import main.Game;

public final class HitEffect {
    public static HitEffect instance = new HitEffect();
    private byte frame = 0;
    private static Sprite sprite;
    /**
     * Frames rise 0 to 3 and fall back; the seven entries match the frame < 7 check in draw.
     */
    private static byte[] frameSequence = {0, 1, 2, 3, 2, 1, 0};
    private short tick = 0;
    private byte subFrame = 0;
    public static byte state = 0;
    public static boolean visible = false;
    private static int x;
    private static int y;
    private static int height;
    private static int width;

    static {
        sprite = new Sprite(unnamed.Game.instance.bubbleImages[2], 7, 7);
        height = unnamed.Game.instance.bigBubbleSprite.frameHeight;
        width = unnamed.Game.instance.bigBubbleSprite.frameWidth;
        x = Game.screenWidth - width;
        y = (Game.screenHeight - height) - Game.bottomBarHeight;
    }

    public final void draw(Graphics g) {
        unnamed.Game.instance.drawBigBubble(g, state, x, y, 0);
        if (frame < 7) {
            // These three add a random offset of up to half the width and height to the centre,
            // landing below and right of it.
            sprite.draw(frameSequence[frame], x + Utils.random(0, width / 2) + (width / 2), y + Utils.random(0, height / 2) + (height / 2), 0, g);
            sprite.draw(frameSequence[frame], x + Utils.random(0, width / 2) + (width / 2), y + Utils.random(0, height / 2) + (height / 2), 0, g);
            sprite.draw(frameSequence[frame], x + Utils.random(0, width / 2) + (width / 2), y + Utils.random(0, height / 2) + (height / 2), 0, g);
            // These three subtract the offset instead, placing sparkles above and left of the
            // centre.
            sprite.draw(frameSequence[frame], (x - Utils.random(0, width / 2)) + (width / 2), (y - Utils.random(0, height / 2)) + (height / 2), 0, g);
            sprite.draw(frameSequence[frame], (x - Utils.random(0, width / 2)) + (width / 2), (y - Utils.random(0, height / 2)) + (height / 2), 0, g);
            sprite.draw(frameSequence[frame], (x - Utils.random(0, width / 2)) + (width / 2), (y - Utils.random(0, height / 2)) + (height / 2), 0, g);
            this.subFrame = (byte) (this.subFrame + 1);
            if (this.subFrame > 2) {
                this.frame = (byte) (this.frame + 1);
                this.subFrame = (byte) 0;
            }
        }
    }

    public final void update() {
        this.tick = (short) (this.tick + 1);
        if (this.tick > 150) {
            this.tick = (short) 0;
            this.frame = (byte) 0;
        }
    }
}
