package unnamed;

import main.Game;

final class ShowDiaryAction implements Action
{
   ShowDiaryAction(OpenPlayerMenuAction menu) {
   }

   public final void run() {
      // The notice appears first, then the diary is asked for.
      Game.showNotice("Mời Bạn Đến Với Thế Giới Game Mobile\nwww.playzone.example");
      PacketSender.getInstance().sendDiaryRequest();
   }
}
