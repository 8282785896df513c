/*
 * Writes this provider name into input 2 of the form held by TopupMenuAction.
 */
package unnamed;

final class SelectMegaCardAction implements Action {
	private final TopupMenuAction menu;

	SelectMegaCardAction(TopupMenuAction action) {
		menu = action;
	}

	public final void run() {
		FormScreen.getInputs(TopupMenuAction.getMenu(menu))[2].setText("MegaCard");
   }
}
