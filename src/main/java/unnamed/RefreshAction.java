package unnamed;

final class RefreshAction implements Action {
    private final GiftToFriendScreen owner;

    RefreshAction(GiftToFriendScreen giftToFriend) {
        owner = giftToFriend;
    }

    public final void run() {
        owner.hide();
    }
}
