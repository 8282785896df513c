/*
 * Menu action that forwards to end() on the TopUpMessage it was built with.
 */
package unnamed;

final class EndCallback implements Action {
    private final TopUpMessage owner;

    EndCallback(TopUpMessage owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.end();
    }
}
