/*
 * Puts its provider name into the third input of the form that TopupMenuAction holds.
 */
package unnamed;

final class SelectMobiphoneAction implements Action {
	private final TopupMenuAction menu;

	SelectMobiphoneAction(TopupMenuAction action) {
		menu = action;
	}

	public final void run() {
		FormScreen.getInputs(TopupMenuAction.getMenu(menu))[2].setText("Mobiphone");
   }
}
