/*
 * Builds the three-entry menu whose entries are named for feeding, collecting money and going
 * home. It shows the menu with show argument 1, like the home menu, and entries reach the screen
 * through getController.
 */
package unnamed;

import java.util.Vector;

import main.Game;

final class OpenVisitMenuAction implements Action
{
   private final GameScreen controller;

    OpenVisitMenuAction(GameScreen owner) {
      this.controller = owner;
   }

   public final void run() {
      Vector menuItems = new Vector();
      menuItems.addElement(new MenuItem("Cho ăn", new EatAction(this)));
      menuItems.addElement(new MenuItem("Lượm tiền", new VisitCollectMoneyAction(this)));
      menuItems.addElement(new MenuItem("Về nhà", new GoHomeAction(this)));
      Game.menu.show(menuItems, 1);
   }

   static GameScreen getController(OpenVisitMenuAction action) {
      return action.controller;
   }
}
