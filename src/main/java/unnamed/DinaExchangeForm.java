package unnamed;

/**
 * The Dina to Gold form: one number row; "Đổi" runs ExchangeDinaAction's checks, "Đóng" clears it.
 */
public final class DinaExchangeForm extends FormScreen {
    /**
     * Field initializers run after the super constructor, so the rows already exist here.
     */
    private InputField[] items = getInputs(this);

    DinaExchangeForm() {
        super("Đổi Dina sang Gold", new String[] { "Số Dina" });
        items[0].setInputType(1);
    }

    static InputField[] getItems(DinaExchangeForm store) {
        return store.items;
    }

    static void exchange() {
        DinaExchangeForm store = new DinaExchangeForm();
        store.open(new MenuItem("Đổi", new ExchangeDinaAction(store)));
        // Set after open, which would otherwise overwrite it with its own plain close.
        store.rightCommand = new MenuItem("Đóng", new CollectGarbageAction(store));
    }
}
