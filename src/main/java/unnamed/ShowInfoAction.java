package unnamed;

/**
 * Forwards the menu choice to the owning screen's info view.
 */
final class ShowInfoAction implements Action {
   private final FishingScreen owner;

	ShowInfoAction(FishingScreen screen) {
		owner = screen;
	}

   public final void run() {
      owner.close();
   }
}
