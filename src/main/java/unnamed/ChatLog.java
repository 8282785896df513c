/*
 * Stores each message as a {sender, text} array and reuses that same array as the tab of an opened
 * message, so tabs.indexOf finds a message's tab by the very object. open remembers the screen
 * underneath and shows the log; update forwards to that screen so it keeps running, and close
 * returns to it. select and handleInput follow each change of selectedTab with commands, which
 * rebuilds the soft commands and moves selectedIndex to the message shown.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * The incoming messages. Tab 0 lists them; choosing one opens it in a tab of its own, and
 * choosing it again closes that tab. Left/right switch the tabs.
 */
public final class ChatLog extends Screen {
    private static ChatLog instance;
    /** The messages, each {sender, text}. */
    public Vector messages = new Vector();
    /** The tabs: the list's title, then the open messages. */
    public Vector tabs = new Vector();
    /**
     * An index into tabs, where 0 is the message list.
     */
    public int selectedTab;
    /**
     * The highlighted message on tab 0.
     */
    public int selectedIndex;
    /**
     * Set by open and used by update and close, so open must run first.
     */
    private Screen background;

    public static ChatLog getInstance() {
        if (instance == null) {
            instance = new ChatLog();
        }
        return instance;
    }

    private ChatLog() {
        // Tab 0 is the title string, so the tab list never becomes empty and the tab width never
        // divides by zero.
        tabs.addElement("Tin nhắn");
        leftCommand = new MenuItem("Menu", new CloseMenuAction(this));
    }

    public final void addMessage(int senderId, String sender, String text) {
        // senderId is not stored; messages keep their arrival order, oldest at the top.
        messages.addElement(new String[] { sender, text });
    }

    public final void open(Screen background) {
        this.background = background;
        selectedTab = 0;
        commands();
        show();
    }

    public final void close() {
        background.show();
    }

    /** Empties the messages and their tabs and closes. */
    public final void clear() {
        messages.removeAllElements();
        // Keeps only the title tab.
        tabs.setSize(1);
        selectedTab = 0;
        selectedIndex = 0;
        close();
    }

    public final Object getEntry(int index) {
        // An out-of-range index gives null, which select ignores; this covers Xem on an empty
        // list.
        return index >= 0 && index < messages.size() ? messages.elementAt(index) : null;
    }

    /** Opens the entry's tab, or closes it when it is the tab shown. */
    public final void select(Object entry) {
        // Choosing the open message whose tab is shown closes that tab; an open tab that is not
        // shown is switched to; a new message gets a tab at the end. With tabs [title, A],
        // select(B) makes [title, A, B] showing tab 2, and select(B) again returns to [title, A]
        // on tab 0.
        int tab = tabs.indexOf(entry);
        if (entry == null) {
            return;
        } else if (tab > 0 && tab == selectedTab) {
            tabs.removeElementAt(tab);
            selectedTab = 0;
        } else {
            if (tab < 0) {
                tabs.addElement(entry);
                tab = tabs.size() - 1;
            }
            selectedTab = tab;
        }
        commands();
    }

    private void commands() {
        if (selectedTab == 0) {
            centerCommand = new MenuItem("Xem", () -> select(getEntry(selectedIndex)));
            rightCommand = new MenuItem("Đóng", new CloseHandler(this));
        } else {
            // Moves the list highlight to the message shown, so going back to tab 0 keeps it
            // selected; the message view has no centre command.
            selectedIndex = messages.indexOf(tabs.elementAt(selectedTab));
            centerCommand = null;
            rightCommand = new MenuItem("Đóng", new CloseHandlerAlt(this));
        }
    }

    public final void handleInput() {
        // Tabs share the width by integer division, so a tap at the far right can fall one past
        // the last tab and min clamps it. With 7 tabs on 240 px each is 34 wide, and x = 239 gives
        // 7, clamped to 6.
        int tabWidth = Game.screenWidth / tabs.size();
        if (Game.keys[4] || Game.keys[6] || Game.pointerDown && Game.pointerY < 20) {
            selectedTab = Game.pointerDown ? Math.min(Game.pointerX / tabWidth, tabs.size() - 1)
                    : (selectedTab + (Game.keys[4] ? tabs.size() - 1 : 1)) % tabs.size();
            Game.clearKeys();
            commands();
        } else if (selectedTab == 0 && messages.size() > 0) {
            if (Game.keys[2] || Game.keys[8]) {
                selectedIndex = (selectedIndex + (Game.keys[2] ? messages.size() - 1 : 1)) % messages.size();
                Game.clearKeys();
            } else if (Game.pointerDown && Game.pointerY < Game.screenHeight - Game.bottomBarHeight) {
                // Rows start below the 20 px tab strip. A first tap only highlights a row; tapping
                // the highlighted row opens it.
                int row = (Game.pointerY - 20) / rowHeight;
                if (row == selectedIndex) {
                    // Marks the press as used so it is not acted on again while held.
                    Game.pointerDown = false;
                    select(getEntry(row));
                } else if (row < messages.size()) {
                    selectedIndex = row;
                }
            }
        }
        super.handleInput();
    }

    public final void update() {
        background.update();
    }

    public final void paint(Graphics g) {
        // Resets translation and clip so the log fills the whole screen whatever the previous
        // screen left.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Game.screenWidth, Game.screenHeight);
        g.setColor(0x102a40);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        int tabWidth = Game.screenWidth / tabs.size();
        for (int i = 0; i < tabs.size(); i++) {
            Object tab = tabs.elementAt(i);
            PanelDrawer.drawPanel(g, i * tabWidth, 0, tabWidth, 20, i == selectedTab ? 0x54bd00 : 0x254000, 0xa5e200, 1);
            // Tab 0 shows its title; other tabs show the sender of their message.
            GraphicsUtil.drawText(g, i == 0 ? (String) tab : ((String[]) tab)[0], i * tabWidth + tabWidth / 2, 10, 0xffffff, 0, 3);
        }
        if (selectedTab == 0) {
            for (int i = 0; i < messages.size(); i++) {
                String[] message = (String[]) messages.elementAt(i);
                if (i == selectedIndex) {
                    g.setColor(0x54bd00);
                    g.fillRect(0, 20 + i * rowHeight, Game.screenWidth, rowHeight);
                }
                GraphicsUtil.drawText(g, message[0] + ": " + message[1], 4, 20 + i * rowHeight + rowHeight / 2, 0xffffff, 0, 6);
            }
        } else {
            // An open message shows its text wrapped to the screen width less 8 px, one line every
            // 15 px from y = 26.
            String[] lines = GraphicsUtil.wrapper.wrap(((String[]) tabs.elementAt(selectedTab))[1], Game.screenWidth - 8);
            for (int i = 0; i < lines.length; i++) {
                GraphicsUtil.drawText(g, lines[i], 4, 26 + i * 15, 0xffffff, 0, 4);
            }
        }
        super.paint(g);
    }
}
