/*
 * Opens the trade shop through the controller held by the main menu action.
 */
package unnamed;

final class ShopAction implements Action {
    private final OpenMainMenuAction menu;

    ShopAction(OpenMainMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
        OpenMainMenuAction.getController(menu).tradeShop();
    }
}
