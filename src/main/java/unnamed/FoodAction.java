/*
 * From the main menu, opens a food menu on that menu's controller.
 */
package unnamed;

final class FoodAction implements Action {
    private final OpenMainMenuAction menu;

    FoodAction(OpenMainMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
        new FoodMenuAction(OpenMainMenuAction.getController(menu)).run();
    }
}
