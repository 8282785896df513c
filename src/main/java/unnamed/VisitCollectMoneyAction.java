/*
 * An action that, when run, only sends the collect-money request.
 */
package unnamed;

final class VisitCollectMoneyAction implements Action {
    VisitCollectMoneyAction(OpenVisitMenuAction menu) {
    }

    public final void run() {
        PacketSender.getInstance().sendCollectMoney();
    }
}
