package unnamed;

final class LoanMenuAction implements Action {
    private final OpenFoodMenuAction menu;

    LoanMenuAction(OpenFoodMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
        PacketSender.getInstance().sendQuery();
    }
}
