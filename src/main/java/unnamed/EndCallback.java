package unnamed;

final class EndCallback implements Action {
    private final Analytics owner;

    EndCallback(Analytics owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.end();
    }
}
