package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Loads /<id>.png from the jar. No art ships with the client, so a missing image is one shared
 * blank placeholder, 48 by 60 pixels: five icons of its width fill the 240-pixel screen, and a
 * sprite cuts a larger frame to it.
 */
public final class ImageLoader {
    private static Image placeholder;

    public static Image load(int id) {
        // Any failure to load, not only a missing file, yields the placeholder.
        try {
            return Image.createImage("/" + id + ".png");
        } catch (Exception e) {
            if (placeholder == null) {
                int[] pixels = new int[48 * 60];
                for (int i = 0; i < pixels.length; i++) {
                    // Translucent white; the image is built once and shared by every image that
                    // fails to load.
                    pixels[i] = 0x40ffffff;
                }
                placeholder = Image.createRGBImage(pixels, 48, 60, true);
            }
            return placeholder;
        }
    }
}
