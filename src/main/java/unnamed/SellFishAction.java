package unnamed;

/**
 * Sells the fish in the selected slot, or shows why it cannot be sold.
 */
final class SellFishAction implements Action
{
	private final GameScreen screen;
	
	SellFishAction(final GameScreen screen)
	{
		this.screen = screen;
	}
	
	public final void run() {
        // The selected slot itself must not be null; only its fish is checked.
        if (screen.slots[screen.selectedSlot].fish != null) {
            // The last three creature types can never be sold.
            if (screen.slots[screen.selectedSlot].fish.kind == Creature.typeCount - 1 || screen.slots[screen.selectedSlot].fish.kind == Creature.typeCount - 2 || screen.slots[screen.selectedSlot].fish.kind == Creature.typeCount - 3) {
                main.canvas.showMessage("Cá đặc biệt, không bán được");
            }
            else if (screen.slots[screen.selectedSlot].fish.growthTimeLeft <= 0 && screen.slots[screen.selectedSlot].fish.state != -52 && !screen.slots[screen.selectedSlot].fish.isHungry() && !screen.slots[screen.selectedSlot].fish.isSick()) {
                screen.slots[screen.selectedSlot].fish.selling = true;
                PacketSender.getInstance().sendCount(screen.slots[screen.selectedSlot].fish.id);
            }
            else if (screen.slots[screen.selectedSlot].fish.isSick()) {
                main.canvas.showMessage("Cá bệnh, không bán được");
            }
            else if (screen.slots[screen.selectedSlot].fish.isHungry()) {
                main.canvas.showMessage("Cá đói, không bán được");
            }
            else if (screen.slots[screen.selectedSlot].fish.growthTimeLeft > 0 || screen.slots[screen.selectedSlot].fish.state == -52) {}
        }
        else {
            main.canvas.showMessage("Đã hết");
        }
    }
}
