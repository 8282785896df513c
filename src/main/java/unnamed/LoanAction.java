package unnamed;

final class LoanAction implements Action {
    LoanAction(OpenHomeMenuAction menu) {
    }

    public final void run() {
        PacketSender.getInstance().sendQuery();
    }
}
