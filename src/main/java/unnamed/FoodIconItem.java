/*
 * Menu entry whose icon is big fish 1, drawn 10 pixels above y; the screen argument is unused.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class FoodIconItem extends MenuItem
{
   FoodIconItem(GameScreen screen, String label, Action action) {
      super(label, action);
   }

   public final void drawIcon(Graphics g, int x, int y) {
      Game.instance.drawBigFish(g, 1, x, y - 10, 0);
   }
}
