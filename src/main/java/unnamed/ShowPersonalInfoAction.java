package unnamed;

final class ShowPersonalInfoAction implements Action
{
   ShowPersonalInfoAction(OpenPlayerMenuAction menu) {
   }

   public final void run() {
      // The instance is fetched before the static call.
      GameScreen.getInstance();
      GameScreen.showPersonalInfo();
   }
}
