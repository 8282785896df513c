/*
 * Opens the card recharge screen through a static screen call; the menu argument is unused.
 */
package unnamed;

final class ShowCardRechargeAction implements Action
{
   ShowCardRechargeAction(OpenPlayerMenuAction menu) {
   }

   public final void run() {
      GameScreen.showCardRecharge();
   }
}
