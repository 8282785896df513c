/*
 * Builds the three-entry main menu from custom item subclasses. It shows the menu at the menu
 * anchor, shifted 65 pixels up and sized to the shell sprite's frame width. Entries get this
 * action so they can reach the screen through getController.
 */
package unnamed;

import java.util.Vector;

import main.Game;

final class OpenMainMenuAction implements Action
{
   private final GameScreen controller;

    OpenMainMenuAction(GameScreen owner) {
      this.controller = owner;
   }

   public final void run() {
      Vector menuItems = new Vector();
      menuItems.addElement(new ShopMenuItem(this, "C\u1eeda h\u00e0ng", new ShopAction(this)));
      menuItems.addElement(new FoodMenuItem(this, "Cho \u0103n", new FoodAction(this)));
      menuItems.addElement(new FriendsMenuItem(this, "B\u1ea1n b\u00e8", new FriendsAction(this)));
      Game.menu.show(menuItems, Game.menuX, Game.menuY - 65, unnamed.Game.instance.shellSprite.frameWidth);
   }

   static GameScreen getController(OpenMainMenuAction action) {
      return action.controller;
   }
}
