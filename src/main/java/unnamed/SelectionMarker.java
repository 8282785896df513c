package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SelectionMarker extends Cursor2 {
    static {
        int[] frames = {0, 1, 2, 1};
    }

    public SelectionMarker() {
        this.width = ImageStore.instance.markerSize.width;
        this.height = ImageStore.instance.markerSize.height;
    }

    public final void drawMarker(Graphics g, int x, int y) {
        if (this.index >= 0) {
            ImageStore.instance.drawMarkerFrame(g, this.index - 1, x - 10, y - 10, 0);
        }
    }
}
