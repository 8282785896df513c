package unnamed;

import main.Game;

final class ShowDailyTaskAction implements Action
{
   ShowDailyTaskAction(OpenPlayerMenuAction menu) {
   }

   public final void run() {
      // The notice appears first, then the daily tasks are asked for.
      Game.showNotice("Mời Bạn Đến Với Thế Giới Game Mobile\nwww.playzone.example");
      PacketSender.getInstance().sendDailyTasksRequest();
   }
}
