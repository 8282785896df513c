package unnamed;

final class ShowGoldExchangeAction implements Action
{
   ShowGoldExchangeAction(OpenPlayerMenuAction menu) {
   }

   public final void run() {
      // The instance is fetched before the static call.
      GameScreen.getInstance();
      GameScreen.showGoldExchange();
   }
}
