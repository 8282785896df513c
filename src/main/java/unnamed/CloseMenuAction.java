/*
 * Shows a chat-log menu whose tab-closing item appears only when the selected tab is not tab 0,
 * followed by a close item.
 */
package unnamed;

import java.util.Vector;
import main.Game;

final class CloseMenuAction implements Action {
    private final ChatLog owner;

    CloseMenuAction(ChatLog chatLog) {
        owner = chatLog;
    }

    public final void run() {
        Vector menuItems = new Vector();
        if (owner.selectedTab != 0) {
            menuItems.addElement(new MenuItem("Đóng tab", new RefreshListAction(this)));
        }
        menuItems.addElement(new MenuItem("Đóng", new ClearListAction(this)));
        Game.menu.show(menuItems, 0);
    }

    /**
     * Lets the item actions created here reach the chat log.
     */
    static ChatLog getOwner(CloseMenuAction action) {
        return action.owner;
    }
}
