/*
 * Validates the amount typed into the first item of its exchange form before any exchange is
 * confirmed.
 */
package unnamed;

import main.FishWorldMidlet;
import main.Game;

final class ExchangeDinaAction implements Action
{
   private final DinaExchangeForm store;

    ExchangeDinaAction(DinaExchangeForm store) {
      this.store = store;
   }

   public final void run() {
      int amount = 0;
      // The trim only affects this blank check. The parse below uses the raw text, so text such as
      // " 5" passes here but fails to parse.
      if (DinaExchangeForm.getItems(this.store)[0].getText() != null && !DinaExchangeForm.getItems(this.store)[0].getText().trim().equals("")) {
         try {
            amount = Integer.parseInt(DinaExchangeForm.getItems(this.store)[0].getText());
            if (amount <= 0) {
               Game.showMessage("S\u1ed1 dina c\u1ea7n \u0111\u1ed5i ph\u1ea3i l\u1edbn h\u01a1n 0");
               return;
            }
         } catch (Throwable e) {
            Game.showMessage("S\u1ed1 dina kh\u00f4ng h\u1ee3p l\u1ec7");
            return;
         }

         // The amount may not exceed money[1]. A valid amount still needs confirmation before
         // the exchange happens.
         if (FishWorldMidlet.m_myPlayerInfo.money[1] < amount) {
            Game.showMessage("Kh\u00f4ng th\u1ebf \u0111\u1ed5i qu\u00e1 s\u1ed1 Dina b\u1ea1n \u0111ang c\u00f3");
         } else {
            // The confirm action gets this action and the parsed amount, and reaches the form
            // through getStore.
            Game.showConfirm("B\u1ea1n th\u1ef1c s\u1ef1 mu\u1ed1n chuy\u1ec3n \u0111\u1ed5i  ", new ExchangeConfirmAction(this, amount));
         }
      } else {
         Game.showMessage("Nh\u1eadp s\u1ed1 Dina c\u1ea7n \u0111\u1ed5i");
      }
   }

   static DinaExchangeForm getStore(ExchangeDinaAction action) {
      return action.store;
   }
}
