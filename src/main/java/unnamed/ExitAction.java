/*
 * Opens the exit question; the menu argument is not kept.
 */
package unnamed;

final class ExitAction implements Action {
    ExitAction(OpenPlayerMenuAction menu) {
    }

    public final void run() {
        new ExitQuestion().show();
    }
}
