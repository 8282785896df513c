/*
 * Menu action that forwards to tradeShop on the controller of its OpenTradeMenuAction.
 */
package unnamed;

final class ShopTradeAction implements Action
{
	private final OpenTradeMenuAction menu;
	
	ShopTradeAction(final OpenTradeMenuAction menu)
	{
		this.menu = menu;
	}
	
	public final void run()
	{
		OpenTradeMenuAction.getController(this.menu).tradeShop();
	}
}
