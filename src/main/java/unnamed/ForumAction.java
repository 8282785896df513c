package unnamed;

final class ForumAction implements Action {
    private final OpenPlayerMenuAction menu;

    ForumAction(OpenPlayerMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
    }
}
