package unnamed;

final class FriendsAction implements Action {
    /**
     * The main menu's friends command; the menu argument is not kept.
     */
    FriendsAction(OpenMainMenuAction menu) {
    }

    /**
     * Opens the friends panel over the tank.
     */
    public final void run() {
        FriendPanel.getInstance().show();
    }
}
