/*
 * Either takes the screen out of its busy state or recomputes its view rectangle, reading and
 * writing the screen's fields and its static pending state.
 */
package unnamed;

import main.FishWorldMidlet;

final class RefreshViewAction implements Action
{
   private final GameScreen controller;

    RefreshViewAction(GameScreen owner) {
      this.controller = owner;
   }

   public final void run() {
      // When the screen is busy, this run only clears the flag and sets mode 1. The view is
      // recomputed on a later run.
      if (GameScreen.isBusy(this.controller)) {
         GameScreen.setBusy(this.controller, false);
         GameScreen.setMode(this.controller, 1);
      } else {
         if (this.controller.pendingItem != null) {
            this.controller.viewX = GameScreen.pendingX(this.controller);
         } else {
            this.controller.viewX = GameScreen.defaultX(this.controller);
         }

         this.controller.viewY = GameScreen.computeY(this.controller);
         // The width helper chosen depends on whether the displayed home id equals the local
         // player's id.
         if (GameScreen.homeId == FishWorldMidlet.m_myPlayerInfo.id) {
            this.controller.viewWidth = GameScreen.widthA(this.controller);
         } else {
            this.controller.viewWidth = GameScreen.widthB(this.controller);
         }

         // In pending mode 3 the selected player gets its enabled state restored from savedEnabled and
         // is refreshed.
         if (GameScreen.pendingMode == 3 && this.controller.players[this.controller.selectedIndex] != null) {
            this.controller.players[this.controller.selectedIndex].enabled = this.controller.players[this.controller.selectedIndex].savedEnabled;
            this.controller.players[this.controller.selectedIndex].refresh();
         }

         // Clearing both after the restore step leaves no pending selection, so the mode-3 restore
         // runs at most once per selection.
         this.controller.selectedIndex = -1;
         GameScreen.pendingMode = 0;
      }
   }
}
