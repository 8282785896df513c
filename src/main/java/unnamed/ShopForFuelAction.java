package unnamed;

import main.Game;

final class ShopForFuelAction implements Action
{
   private final StartBreedingAction menu;

    ShopForFuelAction(StartBreedingAction menu) {
      this.menu = menu;
   }

   /**
    * Runs from the confirm shown when none of ids 1 to 4 is owned, but not everything is missing.
    */
   public final void run() {
      // Same sequence as the equipment shop action: reset, stage 4, step 0, reload, close.
      StartBreedingAction.getOwner(this.menu).reset();
      GameState.getInstance().stage = 4;
      GameState.getInstance().step = 0;
      GameScreen.getInstance().reload();
      Game.closeMenu();
   }
}
