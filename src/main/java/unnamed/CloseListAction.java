/*
 * A list's close command that leaves the friend panel's selectedSlot at -1, meaning no slot,
 * before the list hides.
 */
package unnamed;

final class CloseListAction implements Action {
   private final ListScreen list;

    CloseListAction(ListScreen list) {
      this.list = list;
   }

   /**
    * Clears any selection, then hides the list.
    */
   public final void run() {
      if (FriendPanel.getInstance().selectedSlot != -1) {
         FriendPanel.getInstance().selectedSlot = -1;
      }

      this.list.hide();
   }
}
