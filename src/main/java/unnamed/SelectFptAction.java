/*
 * Writes its provider name into the third input of the form TopupMenuAction holds.
 */
package unnamed;

final class SelectFptAction implements Action {
	private final TopupMenuAction menu;

	SelectFptAction(TopupMenuAction action) {
		menu = action;
	}

	public final void run() {
		FormScreen.getInputs(TopupMenuAction.getMenu(menu))[2].setText("FPT");
   }
}
