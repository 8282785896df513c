/*
 * Sells the creature in the screen's selected slot, or shows why it cannot. The slot itself must
 * be non-null, since only its creature is checked.
 */
package unnamed;

final class SellFishAction implements Action
{
	private final GameScreen screen;
	
	SellFishAction(final GameScreen screen)
	{
		this.screen = screen;
	}
	
	public final void run() {
        if (screen.slots[screen.selectedSlot].creature != null) {
            // The last three kinds are refused before any other check.
            if (screen.slots[screen.selectedSlot].creature.kind == Creature.typeCount - 1 || screen.slots[screen.selectedSlot].creature.kind == Creature.typeCount - 2 || screen.slots[screen.selectedSlot].creature.kind == Creature.typeCount - 3) {
                main.Game.showMessage("Cá đặc biệt, không bán được");
            }
            else if (screen.slots[screen.selectedSlot].creature.growthTimeLeft <= 0 && screen.slots[screen.selectedSlot].creature.state != -52 && !screen.slots[screen.selectedSlot].creature.isHungry() && !screen.slots[screen.selectedSlot].creature.isSick()) {
                screen.slots[screen.selectedSlot].creature.selling = true;
                PacketSender.getInstance().sendSell(screen.slots[screen.selectedSlot].creature.id);
            }
            else if (screen.slots[screen.selectedSlot].creature.isSick()) {
                main.Game.showMessage("Cá bệnh, không bán được");
            }
            else if (screen.slots[screen.selectedSlot].creature.isHungry()) {
                main.Game.showMessage("Cá đói, không bán được");
            }
            else if (screen.slots[screen.selectedSlot].creature.growthTimeLeft > 0 || screen.slots[screen.selectedSlot].creature.state == -52) {
                main.Game.showMessage("Cá chưa lớn, không bán được");
            }
        }
        else {
            main.Game.showMessage("Đã hết");
        }
    }
}
