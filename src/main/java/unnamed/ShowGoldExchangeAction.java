/*
 * Opens the gold exchange screen through a static screen call; the menu argument is unused.
 */
package unnamed;

final class ShowGoldExchangeAction implements Action
{
   ShowGoldExchangeAction(OpenPlayerMenuAction menu) {
   }

   public final void run() {
      GameScreen.showGoldExchange();
   }
}
