/*
 * Asks the server to collect money; the menu argument is not kept.
 */
package unnamed;

final class CollectMoneyAction implements Action {
    CollectMoneyAction(OpenHomeMenuAction menu) {
    }

    public final void run() {
        PacketSender.getInstance().sendCollectMoney();
    }
}
