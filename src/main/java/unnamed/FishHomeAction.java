/*
 * Opens the fish menu of the controller behind the home menu.
 */
package unnamed;

final class FishHomeAction implements Action {
    private final OpenHomeMenuAction menu;

    FishHomeAction(OpenHomeMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
        OpenHomeMenuAction.getController(menu).fishMenu();
    }
}
