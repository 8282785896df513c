package unnamed;

public final class FriendPanel {
    public int selectedSlot = -1;

    static FriendPanel getPanel(FriendPanel panel) {
        return panel;
    }

    public final void setFriend(PlayerInfo friend) {
    }
}
