package unnamed;

/**
 * The Dina to Gold form: one number row; "Đổi" runs ExchangeDinaAction's checks, "Đóng" clears it.
 */
public final class ItemStore extends MenuHolder {
    private FriendEntry[] items = getInputs(this);

    ItemStore() {
        super("Đổi Dina sang Gold", new String[] { "Số Dina" });
        items[0].setInputType(1);
    }

    static FriendEntry[] getItems(ItemStore store) {
        return store.items;
    }

    static void exchange() {
        ItemStore store = new ItemStore();
        store.open(new MenuItem("Đổi", new ExchangeDinaAction(store)));
        store.rightCommand = new MenuItem("Đóng", new CollectGarbageAction(store));
    }
}
