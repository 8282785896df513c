/*
 * Menu entry with a big-fish sprite icon, drawn like SellMenuItem's but with 0 where that passes
 * 2.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ShopTradeItem extends MenuItem
{
	ShopTradeItem(final OpenTradeMenuAction menu, final String name, final Action action)
	{
		super(name, action);
	}
	
	public final void drawIcon(final Graphics g, final int x, final int y)
	{
		Game.instance.drawBigFish(g, 0, x, y - 10, 0);
	}
}
