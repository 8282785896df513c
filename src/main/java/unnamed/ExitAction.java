package unnamed;

final class ExitAction implements Action {
    private final OpenPlayerMenuAction menu;

    ExitAction(OpenPlayerMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
        new ParentScreen().show();
    }
}
