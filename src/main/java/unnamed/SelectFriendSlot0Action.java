/*
 * Switches the friend panel to slot 0 unless that slot is already selected.
 */
package unnamed;

import main.Game;

final class SelectFriendSlot0Action implements Action {
    private final FriendPanel friendPanel;

    SelectFriendSlot0Action( FriendPanel friendPanel ) {
        this.friendPanel = friendPanel;
    }

    public final void run() {
        if(FriendPanel.getPanel(this.friendPanel).selectedSlot != 0) {
            // With no cached friend for the slot, it hides the list, shows a notice, marks slot 0
            // selected and sends 0 as a short. Otherwise the cached friend is set on the panel,
            // and selectedSlot is not changed here.
            if(Catalog.getInstance().friendSlot0 == null) {
                ListScreen.getInstance().hide();
                Game.showNotice("Mời Bạn Đến Với Thế Giới Game Mobile\nwww.playzone.example");
                FriendPanel.getPanel(this.friendPanel).selectedSlot = 0;
                PacketSender.getInstance().sendShort(FriendPanel.getPanel(this.friendPanel).selectedSlot);
                return;
            }

            FriendPanel.getPanel(this.friendPanel).setFriend(Catalog.getInstance().friendSlot0);
        }

    }

}
