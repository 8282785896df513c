package unnamed;

public final class MenuHolder {
    private FriendEntry[] inputs = { new FriendEntry(), new FriendEntry(), new FriendEntry() };

    static FriendEntry[] getInputs(MenuHolder holder) {
        return holder.inputs;
    }
}
