package unnamed;

import main.Game;

final class GoToWorldAltAction implements Action
{
   private final FishingStartAction menu;

    GoToWorldAltAction(FishingStartAction menu) {
      this.menu = menu;
   }

   public final void run() {
      // Same sequence as the world action: reset, stage 4, step 0, reload, close.
      FishingStartAction.getOwner(this.menu).reset();
      GameState.getInstance().stage = 4;
      GameState.getInstance().step = 0;
      GameScreen.getInstance().reload();
      Game.closeMenu();
   }
}
