package unnamed;

final class ShowCardRechargeAction implements Action
{
   ShowCardRechargeAction(OpenPlayerMenuAction menu) {
   }

   public final void run() {
      // The instance is fetched before the static call.
      GameScreen.getInstance();
      GameScreen.showCardRecharge();
   }
}
