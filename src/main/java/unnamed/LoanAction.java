package unnamed;

final class LoanAction implements Action {
    private final OpenHomeMenuAction menu;

    LoanAction(OpenHomeMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
        PacketSender.getInstance().sendQuery();
    }
}
