/*
 * Opens the change-password screen through a static screen call; the menu argument is unused.
 */
package unnamed;

final class ShowChangePasswordAction implements Action
{
   ShowChangePasswordAction(OpenPlayerMenuAction menu) {
   }

   public final void run() {
      GameScreen.showChangePassword();
   }
}
