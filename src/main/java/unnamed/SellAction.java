/*
 * Menu action that forwards to sell on the controller of its OpenTradeMenuAction.
 */
package unnamed;

final class SellAction implements Action
{
	private final OpenTradeMenuAction menu;
	
	SellAction(final OpenTradeMenuAction menu)
	{
		this.menu = menu;
	}
	
	public final void run()
	{
		OpenTradeMenuAction.getController(this.menu).sell();
	}
}
