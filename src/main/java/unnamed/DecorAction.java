package unnamed;

final class DecorAction implements Action {
    private final OpenHomeMenuAction menu;

    DecorAction(OpenHomeMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
    }
}
