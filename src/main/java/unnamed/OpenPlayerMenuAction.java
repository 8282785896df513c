/*
 * Builds the twelve-entry player menu and shows it with show argument 0. Each entry action
 * receives this action. Those whose code is shown ignore it, and they either open a screen through
 * a static GameScreen call or send a request through the packet sender.
 */
package unnamed;

import java.util.Vector;

import main.Game;

final class OpenPlayerMenuAction implements Action
{
   private final GameScreen controller;

    OpenPlayerMenuAction(GameScreen owner) {
      this.controller = owner;
   }

   public final void run() {
      Vector menuItems = new Vector();
      menuItems.addElement(new MenuItem("Tin nhắn", new ShowMessagesAction(this)));
      menuItems.addElement(new MenuItem("Nhiệm vụ", new RequestTasksAction(this)));
      menuItems.addElement(new MenuItem("Nhiệm vụ mỗi ngày", new ShowDailyTaskAction(this)));
      // This entry sends the top-up request first and then shows the notice, while the daily task
      // and diary entries show the notice first and then send their request.
      menuItems.addElement(new MenuItem("Nạp Tiền", new TopUpAction(this)));
      menuItems.addElement(new MenuItem("Nạp tiền thẻ cào", new ShowCardRechargeAction(this)));
      menuItems.addElement(new MenuItem("Cá Nhân", new ShowPersonalInfoAction(this)));
      menuItems.addElement(new MenuItem("Đổi Dina sang Gold", new ShowGoldExchangeAction(this)));
      menuItems.addElement(new MenuItem("Đổi mật khẩu", new ShowChangePasswordAction(this)));
      menuItems.addElement(new MenuItem("Nhật ký", new ShowDiaryAction(this)));
      menuItems.addElement(new MenuItem("Bảng Xếp Hạng", new RankingAction(this)));
      menuItems.addElement(new MenuItem("Diễn đàn", new ForumAction(this)));
      menuItems.addElement(new MenuItem("Thoát", new ExitAction(this)));
      Game.menu.show(menuItems, 0);
   }

   static GameScreen getController(OpenPlayerMenuAction action) {
      return action.controller;
   }
}
