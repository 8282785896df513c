/*
 * Selects again, on the owner's list, the entry at its current selectedIndex, looked up through
 * getEntry.
 */
package unnamed;

final class RefreshListAction implements Action {
   private final CloseMenuAction owner;

	RefreshListAction(CloseMenuAction menu) {
		owner = menu;
	}

   public final void run() {
      CloseMenuAction.getOwner(owner).select(CloseMenuAction.getOwner(owner).getEntry(CloseMenuAction.getOwner(owner).selectedIndex));
   }
}
