/*
 * Switches the shared game state to stage 2, step 0, then has the home menu's controller reload.
 */
package unnamed;

final class DecorAction implements Action {
    private final OpenHomeMenuAction menu;

    DecorAction(OpenHomeMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
        GameState.getInstance().stage = 2;
        GameState.getInstance().step = 0;
        OpenHomeMenuAction.getController(menu).reload();
    }
}
