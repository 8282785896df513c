/*
 * Opens the owner's trade controller on the catalog's selected entry; when nothing is selected, it
 * instead shows a portal message and asks the server for the online players list.
 */
package unnamed;

import main.Game;

final class FriendsTradeAction implements Action {
    private final OpenTradeMenuAction owner;

    FriendsTradeAction(OpenTradeMenuAction owner) {
        this.owner = owner;
    }

    public final void run() {
        if(Catalog.getInstance().selectedEntry == null) {
            Game.showMessage("Mời Bạn Đến Với Thế Giới Game Mobile\nwww.portal.example");
            PacketSender.getInstance().sendOnlinePlayersRequest();
        } else {
            OpenTradeMenuAction.getController(this.owner).open(Catalog.getInstance().selectedEntry);
        }
    }
}
