/*
 * Closes the breeding screen it was given whenever the command runs.
 */
package unnamed;

/**
 * The breeding screen's close command.
 */
final class CloseBreedingAction implements Action {
   private final BreedingScreen owner;

	CloseBreedingAction(BreedingScreen screen) {
		owner = screen;
	}

   public final void run() {
      owner.close();
   }
}
