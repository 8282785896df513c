/*
 * Switches the friend panel to slot 2 unless that slot is already selected.
 */
package unnamed;

import main.Game;

final class SelectFriendSlot2Action implements Action
{
   private final FriendPanel friendPanel;

    SelectFriendSlot2Action(FriendPanel friendPanel) {
      this.friendPanel = friendPanel;
   }

   public final void run() {
      if (FriendPanel.getPanel(this.friendPanel).selectedSlot != 2) {
         // With no cached friend it hides the list, shows a notice, marks slot 2 selected and
         // sends 2 as a short. Otherwise it sets the cached friend on the panel without touching
         // selectedSlot here.
         if (Catalog.getInstance().friendSlot2 == null) {
            ListScreen.getInstance().hide();
            Game.showNotice("Mời Bạn Đến Với Thế Giới Game Mobile\nwww.playzone.example");
            FriendPanel.getPanel(this.friendPanel).selectedSlot = 2;
             PacketSender.getInstance().sendShort(FriendPanel.getPanel(this.friendPanel).selectedSlot);
         } else {
            FriendPanel.getPanel(this.friendPanel).setFriend(Catalog.getInstance().friendSlot2);
         }
      }

   }
}
