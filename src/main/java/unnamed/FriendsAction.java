package unnamed;

final class FriendsAction implements Action {
    private final OpenMainMenuAction menu;

    FriendsAction(OpenMainMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
    }
}
