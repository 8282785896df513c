/*
 * Builds the five-entry trade menu and shows it with the same placement as the main menu: at the
 * menu anchor, 65 pixels up and as wide as the shell frame.
 */
package unnamed;

import java.util.Vector;

import main.Game;

final class OpenTradeMenuAction implements Action
{
   private final GameScreen controller;

    OpenTradeMenuAction(GameScreen owner) {
      this.controller = owner;
   }

   public final void run() {
      Vector menuItems = new Vector();
      menuItems.addElement(new ShopTradeItem(this, "C\u1eeda h\u00e0ng", new ShopTradeAction(this)));
      // The second entry is not built here but supplied by the screen's tradeHeader, so its type
      // and action come from the screen.
      menuItems.addElement(GameScreen.tradeHeader(this.controller));
      menuItems.addElement(new SellMenuItem(this, "B\u00e1n", new SellAction(this)));
      menuItems.addElement(new ToolbarIconButton(this, "Cho \u0103n", new FoodTradeAction(this)));
      menuItems.addElement(new ToolbarIconButtonB(this, "B\u1ea1n b\u00e8",new FriendsTradeAction(this)));
      Game.menu.show(menuItems, Game.menuX, Game.menuY - 65, unnamed.Game.instance.shellSprite.frameWidth);
   }

   static GameScreen getController(OpenTradeMenuAction action) {
      return action.controller;
   }
}
