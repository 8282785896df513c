package unnamed;

final class ClearSelectedSlotAction implements Action
{
   ClearSelectedSlotAction(FriendPanel friendPanel) {
   }

   public final void run() {
      // Resets the selection to -1 and always hides the list.
      if (FriendPanel.getInstance().selectedSlot != -1) {
         FriendPanel.getInstance().selectedSlot = -1;
      }

      ListScreen.getInstance().hide();
   }
}
