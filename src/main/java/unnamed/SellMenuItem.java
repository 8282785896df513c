/*
 * Menu entry with a big-fish sprite icon; ShopTradeItem is the same but passes 0 where this passes
 * 2.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class SellMenuItem extends MenuItem
{
	SellMenuItem(final OpenTradeMenuAction menu, final String name, final Action action)
	{
		super(name, action);
	}
	
	public final void drawIcon(final Graphics g, final int x, final int y)
	{
		Game.instance.drawBigFish(g, 2, x, y - 10, 0);
	}
}
