package unnamed;

final class ToiletAction implements Action {
    private final OpenHomeMenuAction menu;

    ToiletAction(OpenHomeMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
        PacketSender.getInstance().sendCancel();
    }
}
