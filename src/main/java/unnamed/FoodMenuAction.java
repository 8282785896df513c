/*
 * Feeds the fish on a GameScreen in two steps. It first checks that some slot holds a hungry
 * creature. In amount mode it feeds the entered amount. Otherwise it lists the catalog foods in a
 * menu, or offers the shop when there are none. The loop counter lives on the screen and is read
 * through GameScreen's static accessors, so both loops share it.
 */
package unnamed;

import java.util.Vector;

final class FoodMenuAction implements Action
{
	private final GameScreen screen;
	
	FoodMenuAction(final GameScreen screen)
	{
		this.screen = screen;
	}
	
	public final void run()
	{
		// Stops at the first hungry creature. Reaching the last index with none found shows a
		// message and ends the run. An empty slots array skips the loop and the check.
		GameScreen.setScanIndex(this.screen, 0);
		
		while (GameScreen.getScanIndex(this.screen) < this.screen.slots.length)
		{	
			if (this.screen.slots[GameScreen.getScanIndex(this.screen)] != null)
			{
				if (this.screen.slots[GameScreen.getScanIndex(this.screen)].creature != null)
				{
			    	if (this.screen.slots[GameScreen.getScanIndex(this.screen)].creature.isHungry())
					{
						break;
					}
			    }
				
				if (GameScreen.getScanIndex(this.screen) == this.screen.slots.length - 1)
				{	
					main.Game.showMessage("Không có cá đói");
					
					return;
				}
		    }
		    else if (GameScreen.getScanIndex(this.screen) == this.screen.slots.length - 1)
		    {
		    	main.Game.showMessage("Không có cá đói");
		    	
		    	return;
		    }
			
			GameScreen.nextScanIndex(this.screen);
		}
		
		// The amount must lie in 1..max. Out of range, a message names the max and amount mode
		// stays on so the player can try again.
		if (GameScreen.isAmountMode(this.screen))
		{	
			if (GameScreen.getFoodAmount(this.screen) <= GameScreen.getMaxFoodAmount(this.screen) && GameScreen.getFoodAmount(this.screen) > 0)
			{
				GameScreen.setAmountMode(this.screen, false);
					
				GameScreen.feed(this.screen, GameScreen.getFoodAmount(this.screen));
			}
			else
			{
				main.Game.showMessage("Số lượng thức ăn phải từ 1 đến " + GameScreen.getMaxFoodAmount(this.screen));
				
				return;
			}
		}
    	else
    	{
    		// Each menu entry reads "name(value)" and carries its catalog item. The scan counter
    		// is reused here, so afterwards it holds the food count, not the hungry slot.
    		final Vector vector = new Vector<Object>();
    	   	final int size = Catalog.getInstance().foods.size();
    	   	
    	   	GameScreen.setScanIndex(this.screen, 0);
    	   	
    	   	while (GameScreen.getScanIndex(this.screen) < size)
    	    {
    	       	final Bubble catalogItem = (Bubble)Catalog.getInstance().foods.elementAt(GameScreen.getScanIndex(this.screen));
    	       	
    	        vector.addElement(new FoodMenuItem(this, (new StringBuffer()).append(catalogItem.name).append("(").append(catalogItem.value).append(")").toString(), new FoodSelectAction(this, catalogItem), catalogItem));
    	       	
    	        GameScreen.nextScanIndex(this.screen);
    	    }
    		
    	    if (vector.size() > 0)
    	    {   
    	    	main.Game.menu.show(vector, main.Game.menuX, main.Game.screenHeight - 65, Game.instance.shellSprite.frameWidth);
    	    }
    	    else
    	    {
    	    	main.Game.showConfirm("Vui lòng mua tại cửa hàng", new OpenShopAction(this));
    	    }
    	    
    	    return;
    	}
	}
	
	/**
	 * Gives code that holds this action access to its screen.
	 */
	static GameScreen getScreen(final FoodMenuAction action)
	{
		return action.screen;
	}
}
