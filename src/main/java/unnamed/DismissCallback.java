/*
 * Menu action that forwards to dismiss() on the TopUpMessage it was built with.
 */
package unnamed;

final class DismissCallback implements Action {
    private final TopUpMessage owner;

    DismissCallback(TopUpMessage owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.dismiss();
    }
}
