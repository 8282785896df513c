/*
 * Opens the personal info screen through a static screen call; the menu argument is unused.
 */
package unnamed;

final class ShowPersonalInfoAction implements Action
{
   ShowPersonalInfoAction(OpenPlayerMenuAction menu) {
   }

   public final void run() {
      GameScreen.showPersonalInfo();
   }
}
