package unnamed;

public final class ItemStore {
    private FriendEntry[] items = { new FriendEntry() };

    static FriendEntry[] getItems(ItemStore store) {
        return store.items;
    }

    public final void close() {
    }

    public final void clear() {
    }
}
