/*
 * A menu item whose drawIcon draws its FishType 16 pixels right of and 10 pixels below the given
 * point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class IconMenuItem extends MenuItem {
   private final FishType icon;

	IconMenuItem(GameScreen screen, String label, Action action, FishType type) {
		super(label, action);
		icon = type;
	}

   public final void drawIcon(Graphics g, int x, int y) {
		icon.draw(g, x + 16, y + 10);
   }
}
