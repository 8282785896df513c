/*
 * Asks the server to clean the tank; the menu argument is not kept.
 */
package unnamed;

final class CleanTankAction implements Action {
    CleanTankAction(OpenHomeMenuAction menu) {
    }

    public final void run() {
        PacketSender.getInstance().sendCleanTank();
    }
}
