package unnamed;

import java.util.Vector;

import main.Game;

final class OpenFoodMenuAction implements Action
{
   private final GameScreen controller;

    OpenFoodMenuAction(GameScreen owner) {
      this.controller = owner;
   }

   public final void run() {
      Vector menuItems = new Vector();
      menuItems.addElement(new MenuItem("Cho ăn", new EatAction(this)));
      menuItems.addElement(new MenuItem("Lượm tiền", new LoanMenuAction(this)));
      menuItems.addElement(new MenuItem("Về nhà", new GoHomeAction(this)));
      // Shown with mode 1, like the home menu.
      Game.menu.show(menuItems, 1);
   }

   static GameScreen getController(OpenFoodMenuAction action) {
      return action.controller;
   }
}
