/*
 * Chooses how a fish sex is picked from the catalog's male and female fish lists. With both lists
 * non-empty it shows a three-entry choice whose actions hold this action and reach the owning
 * screen through getController. With one list non-empty it selects that sex on the screen
 * directly. With neither it asks for confirmation of returning to the shop.
 */
package unnamed;

import java.util.Vector;

import main.Game;

final class ChooseFishSexAction implements Action
{
   private final GameScreen controller;

    ChooseFishSexAction(GameScreen owner) {
      this.controller = owner;
   }

   public final void run() {
      if (Catalog.getInstance().maleFish.size() > 0 && Catalog.getInstance().femaleFish.size() > 0) {
         Vector choices = new Vector();
         choices.addElement(new MenuItem("Đực", new SelectMaleFishAction(this)));
         choices.addElement(new MenuItem("Cái", new SelectFemaleFishAction(this)));
         choices.addElement(new MenuItem("Đóng", new CancelFishAction(this)));
         Game.showChoice("Chọn giới tính cá", choices);
      } else if (Catalog.getInstance().maleFish.size() > 0) {
         GameScreen.selectMale(this.controller);
      } else if (Catalog.getInstance().femaleFish.size() > 0) {
         GameScreen.selectFemale(this.controller);
      } else {
         Game.showConfirm("Vui lòng mua tại cửa hàng", new ReturnToShopAction(this));
      }
   }

   /**
    * Static accessor the choice entries' actions use to reach the screen stored here.
    */
   static GameScreen getController(ChooseFishSexAction action) {
      return action.controller;
   }
}
