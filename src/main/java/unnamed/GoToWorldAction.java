package unnamed;

import main.Game;

final class GoToWorldAction implements Action
{
   private final FishingStartAction menu;

    GoToWorldAction(FishingStartAction menu) {
      this.menu = menu;
   }

   public final void run() {
      // Resets the owner first, then sets stage 4 with step 0 before reloading.
      FishingStartAction.getOwner(this.menu).reset();
      GameState.getInstance().stage = 4;
      GameState.getInstance().step = 0;
      GameScreen.getInstance().reload();
      Game.closeMenu();
   }
}
