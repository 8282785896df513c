/*
 * Turns on amount mode for its GameScreen; FoodMenuAction.run then feeds the entered amount
 * instead of listing foods.
 */
package unnamed;

final class EnableFlagAction implements Action
{
	private final GameScreen screen;
	
	EnableFlagAction(final GameScreen screen)
	{
		this.screen = screen;
	}
	
	public final void run() {
        GameScreen.setAmountMode(this.screen, true);
    }
}
