package unnamed;

/**
 * A player's place on the stage and its button.
 */
public final class Seat {
    public boolean enabled;
    /** The enabled state saved while the seat is taken over; restored on refresh. */
    public boolean savedEnabled;
    public final StageButton button = new StageButton();

    /**
     * Copies enabled onto the button and restarts the button's timer.
     */
    public final void refresh() {
        button.enabled = enabled;
        button.timer = 0;
    }
}
