package unnamed;

final class LoanMenuAction implements Action {
    LoanMenuAction(OpenFoodMenuAction menu) {
    }

    public final void run() {
        PacketSender.getInstance().sendQuery();
    }
}
