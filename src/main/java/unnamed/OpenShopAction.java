/*
 * Moves the shared flow to stage 6, step 0, then reloads the screen that the food menu action
 * holds.
 */
package unnamed;

final class OpenShopAction implements Action {
    private final FoodMenuAction menu;

    OpenShopAction(FoodMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
        GameState.getInstance().stage = 6;
        GameState.getInstance().step = 0;
        FoodMenuAction.getScreen(menu).reload();
    }
}
