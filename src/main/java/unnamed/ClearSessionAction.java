package unnamed;

final class ClearSessionAction implements Action {
   private final Cursor session;

    ClearSessionAction(Cursor session) {
      this.session = session;
   }

   /**
    * Clears any selection, then hides this session's cursor.
    */
   public final void run() {
      if (FriendPanel.getInstance().selectedSlot != -1) {
         FriendPanel.getInstance().selectedSlot = -1;
      }

      this.session.hide();
   }
}
