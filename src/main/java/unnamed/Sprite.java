package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image cut into equal frames, read left to right and then top to bottom; a frame is never
 * larger than the image.
 */
public final class Sprite {
    private final Image image;
    public final int frameWidth;
    public final int frameHeight;
    private final int columns;
    private final int frameCount;

    public Sprite(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = Math.min(frameWidth, image.getWidth());
        this.frameHeight = Math.min(frameHeight, image.getHeight());
        // Only whole frames count, and leftover pixels are ignored. A 100x60 image with 32x32
        // frames gives 3 columns, 1 row and 3 frames.
        this.columns = image.getWidth() / this.frameWidth;
        this.frameCount = this.columns * (image.getHeight() / this.frameHeight);
    }

    public final void draw(int frame, int x, int y, int anchor, Graphics g) {
        // Any frame number wraps into range: with 3 frames, -4 becomes 1 and 7 becomes 1.
        frame = Math.abs(frame) % frameCount;
        g.drawRegion(image, frame % columns * frameWidth, frame / columns * frameHeight, frameWidth, frameHeight, 0, x, y,
                anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
    }
}
