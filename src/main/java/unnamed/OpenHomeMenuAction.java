/*
 * Builds and shows the four-entry home menu. Each entry's action gets this action so it can reach
 * the owning screen through getController. The second show argument is 1, as in the visit menu,
 * while the player menu passes 0.
 */
package unnamed;

import java.util.Vector;

import main.Game;

final class OpenHomeMenuAction implements Action
{
   private final GameScreen controller;

    OpenHomeMenuAction(GameScreen owner) {
      this.controller = owner;
   }

   public final void run() {
      Vector menuItems = new Vector();
      menuItems.addElement(new MenuItem("Cá", new FishHomeAction(this)));
      menuItems.addElement(new MenuItem("Trang trí", new DecorAction(this)));
      menuItems.addElement(new MenuItem("Lượm tiền", new CollectMoneyAction(this)));
      menuItems.addElement(new MenuItem("Vệ sinh bể", new CleanTankAction(this)));
      Game.menu.show(menuItems, 1);
   }

   static GameScreen getController(OpenHomeMenuAction action) {
      return action.controller;
   }
}
