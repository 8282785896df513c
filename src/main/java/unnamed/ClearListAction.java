/*
 * Empties whatever CloseMenuAction.getOwner returns for the action it was built with.
 */
package unnamed;

final class ClearListAction implements Action {
	private final CloseMenuAction owner;

	ClearListAction(CloseMenuAction action) {
		owner = action;
	}

   public final void run() {
      CloseMenuAction.getOwner(owner).clear();
   }
}
