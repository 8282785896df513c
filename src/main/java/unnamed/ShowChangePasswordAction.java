package unnamed;

final class ShowChangePasswordAction implements Action
{
   ShowChangePasswordAction(OpenPlayerMenuAction menu) {
   }

   public final void run() {
      // The instance is fetched before the static call.
      GameScreen.getInstance();
      GameScreen.showChangePassword();
   }
}
