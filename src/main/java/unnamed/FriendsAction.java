package unnamed;

final class FriendsAction implements Action {
    private final OpenMainMenuAction menu;

    FriendsAction(OpenMainMenuAction menu) {
        this.menu = menu;
    }

    /**
     * Opens the friends panel over the tank.
     */
    public final void run() {
        FriendPanel.getInstance().show();
    }
}
