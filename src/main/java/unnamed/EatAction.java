/*
 * From the visit menu, opens a food menu for that menu's controller.
 */
package unnamed;

final class EatAction implements Action {
    private final OpenVisitMenuAction menu;

    EatAction(OpenVisitMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
        new FoodMenuAction(OpenVisitMenuAction.getController(menu)).run();
    }
}
