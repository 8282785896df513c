package unnamed;

import java.util.Vector;

public final class ChatLog extends Screen {
    private static ChatLog instance;
    public Vector messages = new Vector();
    public int selectedTab;
    public int selectedIndex;

    public static ChatLog getInstance() {
        if (instance == null) {
            instance = new ChatLog();
        }
        return instance;
    }

    public final void addMessage(int senderId, String sender, String text) {
        messages.addElement(sender + ": " + text);
    }

    public final void open(Screen background) {
    }

    public final void close() {
    }

    public final void clear() {
    }

    public final Object getEntry(int index) {
        return null;
    }

    public final void select(Object entry) {
    }
}
