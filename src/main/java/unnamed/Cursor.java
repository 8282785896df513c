package unnamed;

public final class Cursor {
    private static Cursor instance;
    public int index;

    public static Cursor getInstance() {
        if (instance == null) {
            instance = new Cursor();
        }
        return instance;
    }

    public final void hide() {
    }
}
