/*
 * Action that hides the gift-to-friend screen it was built for when run.
 */
package unnamed;

final class CloseGiftAction implements Action {
    private final GiftToFriendScreen owner;

    CloseGiftAction(GiftToFriendScreen giftToFriend) {
        owner = giftToFriend;
    }

    public final void run() {
        owner.hide();
    }
}
