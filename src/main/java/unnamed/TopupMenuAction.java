/*
 * Opens a menu of six provider entries. Each entry's action holds this object and, through
 * getMenu, writes its name into the held form's third input.
 */
package unnamed;

import java.util.Vector;

import main.Game;

final class TopupMenuAction implements Action {
	private final FormScreen menu;

	TopupMenuAction(FormScreen holder) {
		menu = holder;
	}

	public final void run() {
		Vector providers = new Vector();
		MenuItem megaCard = new MenuItem("MegaCard", new SelectMegaCardAction(this));
		MenuItem fpt = new MenuItem("FPT", new SelectFptAction(this));
		MenuItem vtc = new MenuItem("VTC", new SelectVtcAction(this));
		MenuItem viettel = new MenuItem("Viettel", new SelectViettelAction(this));
		MenuItem vinaphone = new MenuItem("Vinaphone", new SelectVinaphoneAction(this));
		MenuItem mobiphone = new MenuItem("Mobiphone", new SelectMobiphoneAction(this));
		// The order of these addElement calls, not the order the items were created in, sets the
		// order of the Vector.
		providers.addElement(mobiphone);
		providers.addElement(vinaphone);
		providers.addElement(viettel);
		providers.addElement(vtc);
		providers.addElement(fpt);
		providers.addElement(megaCard);
		Game.menu.show(providers, 1);
   }

	static FormScreen getMenu(TopupMenuAction action) {
		return action.menu;
	}
}
