/*
 * Checks a breeding request before sending it. Both a female and a male must be chosen, where -1
 * means none, and the catalog items must include one with id 1 to 4, one with id 6 and one with id
 * 8. Any shortfall shows a message or a shop prompt and sends nothing; otherwise the male and
 * female ids are sent and a notice is shown.
 */
package unnamed;

import main.Game;

final class StartBreedingAction implements Action {
	private final BreedingScreen owner;

	StartBreedingAction(BreedingScreen screen) {
		owner = screen;
	}

	public final void run() {
		// The female is checked first, so when neither is chosen only her message shows.
		if (owner.selectedFemale == -1) {
			Game.showMessage("M\u1EDDi b\u1EA1n ch\u1ECDn c\u00E1 c\u00E1i \u0111\u1EC3 lai");
         return;
      }

		if (owner.selectedMale == -1) {
			Game.showMessage("M\u1EDDi b\u1EA1n ch\u1ECDn c\u00E1 \u0111\u1EF1c \u0111\u1EC3 lai");
         return;
      }

		{
			boolean hasBait = false;
			boolean hasLine = false;
			boolean hasBoat = false;
			for (int i = 0; i < Catalog.getInstance().items.size(); i++) {
				// Every catalog item is cast to SelectionMarker; any other element type would
				// throw ClassCastException.
				SelectionMarker equip = (SelectionMarker) Catalog.getInstance().items.elementAt(i);
				if (!hasBait && (equip.id == 1 || equip.id == 2 || equip.id == 3 || equip.id == 4)) {
					hasBait = true;
					continue;
				}
				if (!hasLine && equip.id == 6) {
					hasLine = true;
					continue;
				}
				if (!hasBoat && equip.id == 8) {
					hasBoat = true;
				}
			}

			// Only one prompt shows per run: all three missing gives a combined prompt, otherwise
			// the first missing of hasBait, hasLine and hasBoat is named. With only hasBait found,
			// the hasLine prompt shows.
			if (!hasBait || !hasLine || !hasBoat) {
				if (!hasBait && !hasLine && !hasBoat) {
					Game.showConfirm("C\u1EA7n c\u00F3 b\u00ECnh x\u0103ng,ng\u01B0 th\u1EA1ch,m\u00E1y lai \u0111\u1EC3 lai, M\u1EDDi b\u1EA1n v\u00E0o c\u1EEDa h\u00E0ng \u0111\u1EC3 mua", new ShopForBreedingAction(this));
               return;
            }

				if (!hasBait) {
					Game.showConfirm("C\u1EA7n c\u00F3 b\u00ECnh x\u0103ng \u0111\u1EC3 lai, M\u1EDDi b\u1EA1n v\u00E0o c\u1EEDa h\u00E0ng \u0111\u1EC3 mua", new ShopForFuelAction(this));
               return;
            }

				if (!hasLine) {
					Game.showConfirm("C\u1EA7n c\u00F3 ng\u01B0 th\u1EA1ch \u0111\u1EC3 lai, M\u1EDDi b\u1EA1n v\u00E0o c\u1EEDa h\u00E0ng \u0111\u1EC3 mua", new ShopForFishStoneAction(this));
               return;
            }

				if (!hasBoat) {
					Game.showConfirm("C\u1EA7n c\u00F3 m\u00E1y lai \u0111\u1EC3 lai, M\u1EDDi b\u1EA1n v\u00E0o c\u1EEDa h\u00E0ng \u0111\u1EC3 mua", new ShopForBreederAction(this));
               return;
            }
			}
		}

		PacketSender.getInstance().sendShortPair(owner.selectedMale, owner.selectedFemale);
		Game.showNotice("M\u1EDDi B\u1EA1n \u0110\u1EBFn V\u1EDBi Th\u1EBF Gi\u1EDBi Game Mobile\nwww.gamesite.example");
   }

	static BreedingScreen getOwner(StartBreedingAction action) {
		return action.owner;
	}
}
