package unnamed;

final class ToiletAction implements Action {
    ToiletAction(OpenHomeMenuAction menu) {
    }

    public final void run() {
        PacketSender.getInstance().sendCancel();
    }
}
