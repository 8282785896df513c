package unnamed;

/**
 * The shop and stage flow: which stage and step the tank shows, the shop page and whether an
 * item panel is open with an item chosen.
 */
public final class GameState {
    private static GameState instance;
    public int stage;
    public int step;
    public int mode;
    /**
     * The page count starts at 1, while stage and step start at 0, which opens the fish catalog on
     * its first row.
     */
    public int page = 1;
    public boolean panelOpen;
    public boolean itemSelected;

    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }
}
