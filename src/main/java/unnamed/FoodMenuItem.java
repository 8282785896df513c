/*
 * A menu row whose icon is a big fish drawn 10 px above the given point; the menu and food
 * arguments are not kept.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class FoodMenuItem extends MenuItem {
    FoodMenuItem(OpenMainMenuAction menu, String label, Action action) {
        super(label, action);
    }

    FoodMenuItem(FoodMenuAction menu, String label, Action action, Bubble food) {
        super(label, action);
    }

    public final void drawIcon(Graphics g, int x, int y) {
        Game.instance.drawBigFish(g, 1, x, y - 10, 0);
    }
}
