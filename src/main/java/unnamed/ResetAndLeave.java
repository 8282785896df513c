/*
 * Resets GameState's mode to 0, then closes the owner screen's menu and the game-level menu, in
 * that order.
 */
package unnamed;

import main.Game;

final class ResetAndLeave implements Action {
    private final GameScreen owner;

    ResetAndLeave(GameScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        GameState.getInstance().mode = 0;
        this.owner.closeMenu();
        Game.closeMenu();
    }
}
