package unnamed;

final class DismissCallback implements Action {
    private final Analytics owner;

    DismissCallback(Analytics owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.dismiss();
    }
}
