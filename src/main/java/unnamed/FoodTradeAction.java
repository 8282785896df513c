/*
 * Menu action that forwards to tradeFood on the controller behind the given OpenTradeMenuAction.
 */
package unnamed;

final class FoodTradeAction implements Action
{
	private final OpenTradeMenuAction menu;
	
	FoodTradeAction(final OpenTradeMenuAction menu)
	{
		this.menu = menu;
	}
	
	public final void run()
	{
		OpenTradeMenuAction.getController(this.menu).tradeFood();
	}
}
