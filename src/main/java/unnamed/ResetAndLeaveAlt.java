/*
 * Same steps as ResetAndLeave: sets GameState's mode to 0, closes the owner screen's menu, then
 * the game-level menu.
 */
package unnamed;

import main.Game;

final class ResetAndLeaveAlt implements Action {
    private final GameScreen owner;

    ResetAndLeaveAlt(GameScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        GameState.getInstance().mode = 0;
        this.owner.closeMenu();
        Game.closeMenu();
    }
}
