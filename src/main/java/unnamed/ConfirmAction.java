/*
 * Confirms an action on one creature: sends its id with the value 8 to the server, marks the world
 * as awaiting a reply with input locked, then hides the parent screen's popup.
 */
package unnamed;

import main.Game;

final class ConfirmAction implements Action {
    private final Creature item;
    private final GameScreen parent;

    ConfirmAction(GameScreen parent, Creature item) {
        this.parent = parent;
        this.item = item;
    }

    public final void run() {
        PacketSender.getInstance().sendIdAndShort(this.item.id, (short)8);
        Game.world.awaitingReply = true;
        Game.world.inputLocked = true;
        GameScreen.setPopupVisible(this.parent, false);
    }
}
