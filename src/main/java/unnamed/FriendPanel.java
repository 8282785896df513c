package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;

/**
 * The friends panel, opened from the tank: three friend slots (an empty one asks the server for
 * its friends, -52) and the chosen friend's card (a filled slot, a row chosen from a list, or
 * -30). The lists the server sends (-52, -6, -35, -32) are shown in ListScreen's list, where a row is
 * chosen or visited. The chosen friend can be visited (-7) and sent a gift.
 */
public final class FriendPanel extends Screen {
    private static final int SLOT_Y = 18;
    private static final int CARD_Y = 44;
    private static FriendPanel instance;
    /**
     * -1 means no slot is selected.
     */
    public int selectedSlot = -1;
    public Vector players = new Vector();
    public PlayerInfo friend;
    /** Shown beside the card: the friend's enabled flag, or the flag -30 sent. */
    public boolean online;
    /** The slot whose friends the list holds (the -52 roomId), or -1 for the other lists. */
    public int listSlot = -1;
    private final Action[] slotActions;

    public static FriendPanel getInstance() {
        if (instance == null) {
            instance = new FriendPanel();
        }
        return instance;
    }

    private FriendPanel() {
        // Indexed by slot number 0..2, as handleInput uses them.
        slotActions = new Action[] { new SelectFriendSlot0Action(this), new SelectFriendSlot1Action(this),
                new SelectFriendSlot2Action(this) };
        leftCommand = new MenuItem("Tặng quà", this::chooseGift);
        centerCommand = new MenuItem("Thăm", this::visit);
        Action clear = new ClearSelectedSlotAction(this);
        // The selection is cleared before going back to the tank.
        rightCommand = new MenuItem("Đóng", () -> {
            clear.run();
            Game.world.show();
        });
    }

    static FriendPanel getPanel(FriendPanel panel) {
        return panel;
    }

    /**
     * Shows the given player on the card; the visit and the gift go to this friend.
     */
    public final void setFriend(PlayerInfo friend) {
        this.friend = friend;
        online = friend.enabled;
        // Reset on every change of friend.
        PlayerInfo.textsReady = false;
    }

    /**
     * Shows a player list the server sent in ListScreen's list and closes the wait notice that asked
     * for it.
     */
    public final void showList(Vector players, int slot) {
        this.players = players;
        listSlot = slot;
        // Closes the wait notice before the list opens.
        Game.closeMenu();
        ListScreen.getInstance().open("Bạn bè", players, new MenuItem("Thăm", () -> {
            // Choosing first makes the visit go to the row under the cursor, not to the earlier
            // friend.
            choose();
            visit();
        }), new MenuItem("Chọn", this::choose));
    }

    /**
     * Takes the row under the cursor as the friend: it becomes Catalog's selected entry and, for a
     * slot's list (-52), the friend of that slot; the panel then shows it.
     */
    final void choose() {
        int index = ListScreen.getInstance().index;
        // Does nothing on an empty list or when no row is under the cursor.
        if (index < 0 || index >= players.size()) {
            return;
        }
        PlayerInfo player = (PlayerInfo) players.elementAt(index);
        Catalog catalog = Catalog.getInstance();
        catalog.selectedEntry = player;
        // Lists other than a slot's (listSlot -1) set only the selected entry and the card.
        if (listSlot >= 0) {
            switch (listSlot) {
                case 0 -> catalog.friendSlot0 = player;
                case 1 -> catalog.friendSlot1 = player;
                // Any slot above 1 fills the third one.
                default -> catalog.friendSlot2 = player;
            }
        }
        setFriend(player);
        show();
    }

    /** Asks for the friend's world; the -7 reply loads it into the tank. */
    final void visit() {
        // No request is sent before a friend is chosen.
        if (friend != null) {
            PacketSender.getInstance().sendWorldRequest(friend.id);
        }
    }

    /**
     * Lists the owned entries; the one chosen opens the gift form with its name, kind and id.
     */
    private void chooseGift() {
        Catalog catalog = Catalog.getInstance();
        Vector[] lists = { catalog.maleFish, catalog.femaleFish, catalog.items, catalog.foods };
        Vector choices = new Vector();
        for (int l = 0; l < lists.length; l++) {
            for (int i = 0; i < lists[l].size(); i++) {
                StageObject entry = (StageObject) lists[l].elementAt(i);
                // Each lambda keeps its own entry. Labels read as name(value).
                choices.addElement(new MenuItem(entry.name + "(" + entry.value + ")", () -> {
                    Game.closeMenu();
                    GiftToFriendScreen gift = GiftToFriendScreen.getInstance();
                    gift.itemName = entry.name;
                    // gender takes the entry's kind, one of 0, 8, 4 or 2 as Catalog sorts them.
                    gift.gender = entry.type;
                    gift.itemId = entry.id;
                    gift.show();
                }));
            }
        }
        choices.addElement(new MenuItem("Đóng", Game::closeMenu));
        Game.showChoice("Tặng quà", choices);
    }

    public final void handleInput() {
        if (Game.keys[4] || Game.keys[6]) {
            // Clamped to 0..2. With no slot selected (-1), either key selects slot 0.
            int slot = Math.max(0, Math.min(2, selectedSlot + (Game.keys[4] ? -1 : 1)));
            Game.clearKeys();
            slotActions[slot].run();
        } else if (Game.pointerDown && Game.isPointerIn(0, SLOT_Y, Game.screenWidth, 20)) {
            // e.g. 240 pixels wide, x 239 gives 2. The min guards x equal to the width.
            slotActions[Math.min(2, Game.pointerX * 3 / Game.screenWidth)].run();
        }
        super.handleInput();
    }

    public final void paint(Graphics g) {
        g.setColor(0x102a40);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        GraphicsUtil.drawText(g, "Bạn bè", Game.screenWidth / 2, 2, 0xffff00, 0, 1);
        Catalog catalog = Catalog.getInstance();
        PlayerInfo[] slots = { catalog.friendSlot0, catalog.friendSlot1, catalog.friendSlot2 };
        int slotWidth = Game.screenWidth / 3;
        for (int i = 0; i < 3; i++) {
            PanelDrawer.drawPanel(g, i * slotWidth + 1, SLOT_Y, slotWidth - 2, 20, i == selectedSlot ? 0x54bd00 : 0x254000, 0xa5e200, 1);
            // An empty slot shows "Bạn 1" to "Bạn 3".
            String label = slots[i] == null ? "Bạn " + (i + 1) : slots[i].name;
            GraphicsUtil.drawText(g, label, i * slotWidth + slotWidth / 2, SLOT_Y + 10, 0xffffff, 0, 3);
        }
        if (friend != null) {
            friend.drawCard(g, 2, CARD_Y);
            // Right-aligned 4 pixels from the edge, beside the card.
            GraphicsUtil.drawText(g, online ? "On" : "Off", Game.screenWidth - 4, CARD_Y + 20, online ? 0xff00 : 0xff0000, 0, 10);
        }
        super.paint(g);
    }
}
