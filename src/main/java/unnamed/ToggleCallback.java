/*
 * Menu action that flips the enabled flag of its TopUpMessage each time it runs.
 */
package unnamed;

final class ToggleCallback implements Action {
    private final TopUpMessage owner;

    ToggleCallback(TopUpMessage owner) {
        this.owner = owner;
    }

    public final void run() {
        if(this.owner.enabled) {
            this.owner.enabled = false;
        } else {
            this.owner.enabled = true;
        }
    }
}
