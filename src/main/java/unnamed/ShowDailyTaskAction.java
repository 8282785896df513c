package unnamed;

import main.Game;

final class ShowDailyTaskAction implements Action
{
   ShowDailyTaskAction(OpenPlayerMenuAction menu) {
   }

   public final void run() {
      // The notice appears first, then the ready packet is sent.
      Game.showNotice("Mời Bạn Đến Với Thế Giới Game Mobile\nwww.playzone.example");
      PacketSender.getInstance().sendReady();
   }
}
