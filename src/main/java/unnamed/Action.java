package unnamed;

/**
 * A command run by a menu item, a soft key or a dialog.
 */
public interface Action {
    /**
     * Dialog confirm and choice actions run inside Game's tick, under its lock.
     */
    void run();
}
