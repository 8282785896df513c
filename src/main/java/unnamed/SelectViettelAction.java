/*
 * Writes this provider's name into the third input of the TopupMenuAction's form.
 */
package unnamed;

final class SelectViettelAction implements Action {
	private final TopupMenuAction menu;

	SelectViettelAction(TopupMenuAction action) {
		menu = action;
	}

	public final void run() {
		FormScreen.getInputs(TopupMenuAction.getMenu(menu))[2].setText("Viettel");
   }
}
