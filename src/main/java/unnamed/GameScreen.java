/*
 * Acts as the tank screen and as the receiver of many server replies. load and start install a
 * world, and handleInput switches between normal tank control and an amount panel. paint draws the
 * tank, fish, stage and panel in layers. Many setters forward reply values into the Stage object
 * or hand lists to FriendPanel, ListScreen and BreedingScreen. Static accessors taking the screen
 * as a parameter let other classes read and change private state such as the amount mode, food
 * amount, busy flag and scan index.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.FishWorldMidlet;

/**
 * The tank: the world the -7 packet loads (slots with their fish, food, quest shells), the card of
 * its owner, and the soft keys that open the menus. It also holds the stage state that the stage
 * packets set.
 */
public final class GameScreen extends Screen {
    private static GameScreen instance;
    public static int adminMessages;
    public static String noticeTitle;
    public static String noticeText;
    public static boolean hasNotice;
    public static String websiteUrl = "http://m.downloads.example";
    /**
     * Owner of the loaded world; it is compared with the player's own id to pick the home or visit
     * menu and to allow the trade command.
     */
    public static int homeId;
    public static int pendingMode;
    /**
     * Whose card is drawn: the player in their own tank, the matching friend on a visit, otherwise
     * null and no card.
     */
    public PlayerInfo playerSession;
    /**
     * A slot or its creature may be null; selectedSlot indexes this array, or is -1 for no
     * selection.
     */
    public Decoration[] slots = new Decoration[0];
    public Vector bubbles = new Vector();
    public Shell[] shells = new Shell[0];
    public int tankLevel;
    public long worldTime;
    public int selectedSlot = -1;
    public int selectedIndex = -1;
    public int rankingTab = -1;
    /**
     * Used as the friends panel's slot when the -52 friends list arrives, so it must already name
     * the slot asked for.
     */
    public int roomId;
    public Seat[] players = new Seat[0];
    public Seat[] buttons = { new Seat(), new Seat(), new Seat(), new Seat() };
    public Stage stage = new Stage();
    /**
     * The shop item that the buy commands and the amount panel act on.
     */
    public Item pendingItem;
    /**
     * viewX, viewY and viewWidth place the amount panel in paint; the static position helpers
     * below give the values used for them.
     */
    public int viewX;
    public int viewY;
    public int viewWidth;
    public boolean awaitingReply;
    /**
     * While set, handleInput drops every key; setRect clears it together with awaitingReply.
     */
    public boolean inputLocked;
    private int scanIndex;
    private boolean amountMode;
    /**
     * Stepped by the arrow keys while the amount panel is up; handleInput adds no bound of its
     * own.
     */
    private int foodAmount;
    private boolean busy;
    private int mode;
    /** The food being fed and the action that feeds it, while the amount panel asks for the amount. */
    private Bubble feedFood;
    private Action amountAction;
    /** The tank's standing soft-key commands, made once. */
    private final MenuItem playerMenuCommand = new MenuItem("Menu", new OpenPlayerMenuAction(this));
    private final MenuItem homeMenuCommand = new MenuItem("Nhà", new OpenHomeMenuAction(this));
    private final MenuItem visitMenuCommand = new MenuItem("Khác", new OpenVisitMenuAction(this));
    private final MenuItem tradeMenuCommand = new MenuItem("Chọn", new OpenTradeMenuAction(this));
    private final MenuItem mainMenuCommand = new MenuItem("Chọn", new OpenMainMenuAction(this));

    public static GameScreen getInstance() {
        if (instance == null) {
            instance = new GameScreen();
        }
        return instance;
    }

    /**
     * Stores the world and picks the card owner but does not show the screen; start does that.
     */
    public final void load(int ownerId, Decoration[] slots, Vector bubbles, Shell[] shells, short tankLevel, long worldTime) {
        homeId = ownerId;
        this.slots = slots;
        this.bubbles = bubbles;
        this.shells = shells;
        this.tankLevel = tankLevel;
        this.worldTime = worldTime;
        if (ownerId == FishWorldMidlet.m_myPlayerInfo.id) {
            playerSession = FishWorldMidlet.m_myPlayerInfo;
        } else {
            // A visited world: the card shows the friend whose world was asked for.
            PlayerInfo friend = FriendPanel.getInstance().friend;
            // Any other owner, such as a world reached without choosing that friend on the panel,
            // gets no card.
            playerSession = friend != null && friend.id == ownerId ? friend : null;
        }
        PlayerInfo.textsReady = false;
    }

    /**
     * Shows the loaded world with nothing selected.
     */
    public final void start() {
        selectedSlot = -1;
        show();
    }

    public final void handleInput() {
        if (inputLocked) {
            main.Game.clearKeys();
            return;
        }
        // While the amount panel is up, the arrow keys change the amount and are then cleared, so
        // the slot selection below never sees them. Commands are rebuilt each call, so the buy
        // actions hold the current amount.
        if (amountAction != null || GameState.getInstance().panelOpen) {
            // Only the first held key of right, left, up and down counts; from 1, up gives 11 and
            // then left gives 10.
            foodAmount += main.Game.keys[6] ? 1 : main.Game.keys[4] ? -1 : main.Game.keys[2] ? 10 : main.Game.keys[8] ? -10 : 0;
            main.Game.keys[2] = main.Game.keys[4] = main.Game.keys[6] = main.Game.keys[8] = false;
            if (amountAction != null) {
                // Copied to a local so the command keeps this feed action even after amountAction
                // is cleared or replaced.
                Action feed = amountAction;
                leftCommand = new MenuItem("Cho ăn", () -> {
                    new EnableFlagAction(this).run();
                    feed.run();
                });
                centerCommand = null;
                rightCommand = new MenuItem("Đóng", () -> {
                    amountAction = null;
                    amountMode = false;
                });
            } else {
                // The amount is taken as a short when the command is built; since rebuilding
                // happens on each call, the pressed command carries the latest amount.
                leftCommand = new MenuItem("Gold", new BuyGoldAction(this, (short) foodAmount, pendingItem));
                centerCommand = new MenuItem("Dina", new BuyDinaAction(this, (short) foodAmount, pendingItem));
                rightCommand = new MenuItem("Đóng", new CloseDialogAction(this));
            }
            super.handleInput();
            return;
        }
        // Normal mode restores the standing commands: the home menu in one's own tank, the other
        // menu on a visit.
        leftCommand = playerMenuCommand;
        rightCommand = homeId == FishWorldMidlet.m_myPlayerInfo.id ? homeMenuCommand : visitMenuCommand;
        if (main.Game.keys[4] || main.Game.keys[6]) {
            int step = main.Game.keys[4] ? -1 : 1;
            main.Game.keys[4] = main.Game.keys[6] = false;
            for (int n = 0; n < slots.length; n++) {
                // Cycles through -1 and each slot index with wrapping: with 3 slots and step +1,
                // the selection goes 2, -1, 0. Slots without a fish are skipped, and the loop is
                // bounded by slots.length.
                selectedSlot = (selectedSlot + 1 + step + slots.length + 1) % (slots.length + 1) - 1;
                if (selectedSlot == -1 || slots[selectedSlot] != null && slots[selectedSlot].creature != null) {
                    break;
                }
            }
        }
        // A touch above the bottom bar selects the fish whose 40 by 30 box around its position
        // holds the pointer; if boxes overlap, the highest index wins because the loop does not
        // stop.
        if (main.Game.pointerDown && main.Game.pointerY < main.Game.screenHeight - main.Game.bottomBarHeight) {
            for (int i = 0; i < slots.length; i++) {
                Creature fish = slots[i] == null ? null : slots[i].creature;
                if (fish != null && main.Game.isPointerIn(fish.x - 20, fish.y - 15, 40, 30)) {
                    selectedSlot = i;
                }
            }
        }
        // The trade menu needs a selected fish in one's own tank; otherwise the centre key opens
        // the main menu.
        centerCommand = selectedSlot >= 0 && homeId == FishWorldMidlet.m_myPlayerInfo.id ? tradeMenuCommand : mainMenuCommand;
        super.handleInput();
    }

    /**
     * Advances each present fish, the card's counters and the stage once per call.
     */
    public final void update() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && slots[i].creature != null) {
                slots[i].creature.update();
            }
        }
        if (playerSession != null) {
            playerSession.stepCounters();
        }
        stage.update();
    }

    /**
     * Draws back to front: water, a 30-pixel floor band, the tank image, shells, bubbles, fish
     * with the selection box, stage, card and amount panel, so later layers cover earlier ones.
     */
    public final void paint(Graphics g) {
        int bottom = main.Game.screenHeight - main.Game.bottomBarHeight;
        g.setColor(0x1a6fa0);
        g.fillRect(0, 0, main.Game.screenWidth, bottom);
        g.setColor(0x0f4f78);
        g.fillRect(0, bottom - 30, main.Game.screenWidth, 30);
        // tankLevel & 3 keeps the index within 0 to 3, e.g. level 5 draws image 1.
        g.drawImage(Game.instance.tankImages[tankLevel & 3], main.Game.screenWidth / 2, bottom, Graphics.HCENTER | Graphics.BOTTOM);
        for (int i = 0; i < shells.length; i++) {
            if (shells[i] != null) {
                // Shells sit 30 pixels apart along the floor, starting at x = 10.
                shells[i].draw(g, 10 + i * 30, bottom - 25);
            }
        }
        for (int i = 0; i < bubbles.size(); i++) {
            // Positions come from the index, not from the bubble objects: bubble 2 goes to x = 20
            // + 74 % (width - 40), and drawBubble's second argument cycles 0, 1, 2.
            Game.instance.drawBubble(g, i % 3, 20 + i * 37 % (main.Game.screenWidth - 40), 80 + i * 53 % (bottom - 120), 0);
        }
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && slots[i].creature != null) {
                Creature fish = slots[i].creature;
                if (i == selectedSlot) {
                    g.setColor(0xffff00);
                    g.drawRoundRect(fish.x - 20, fish.y - 15, 40, 30, 8, 8);
                }
                fish.draw(g);
            }
        }
        stage.paint(g);
        if (playerSession != null) {
            playerSession.drawCard(g, 2, 2);
        }
        if (amountAction != null || GameState.getInstance().panelOpen) {
            // In amount mode the panel shows the food and its remaining count; for a shop item it
            // shows the gold and Dina prices from money[0] and money[1].
            Item item = amountAction != null ? feedFood : pendingItem;
            int middle = viewX + viewWidth / 2;
            PanelDrawer.drawPanel(g, viewX, viewY, viewWidth, 60, 0x54bd00, 0x254000, 2);
            GraphicsUtil.drawText(g, item.name, middle, viewY + 6, 0xffff00, 0, 1);
            GraphicsUtil.drawText(g, amountAction != null ? "Còn " + item.value : item.money[0] + " Gold / " + item.money[1] + " Dina",
                    middle, viewY + 22, 0xffffff, 0, 1);
            GraphicsUtil.drawText(g, "Số lượng: < " + foodAmount + " >", middle, viewY + 38, 0xffffff, 0, 1);
        }
        super.paint(g);
    }

    public final void closeMenu() {
        main.Game.menu.visible = false;
    }

    /**
     * Opens the shop on the goods of GameState.stage (the catalog kind: 0 fish, 2 tanks, 4
     * equipment, 6 items) with the row GameState.step chosen.
     */
    public final void reload() {
        // Stages other than 2, 4 and 6 fall back to the fish list. Each row's action records the
        // item, resets the amount to 1, repositions the panel and opens the item.
        Catalog catalog = Catalog.getInstance();
        int stage = GameState.getInstance().stage;
        Vector goods = stage == 4 ? catalog.hooks : stage == 6 ? catalog.itemTypes : stage == 2 ? catalog.buildings : catalog.fishTypes;
        Vector list = new Vector();
        for (int i = 0; i < goods.size(); i++) {
            Item item = (Item) goods.elementAt(i);
            Action open = () -> {
                pendingItem = item;
                foodAmount = 1;
                new RefreshViewAction(this).run();
                new OpenItemAction(this, item).run();
            };
            // Fish with a gold price get an IconMenuItem, the others an IconTextButton; items that
            // are not fish get a FoodIconItem.
            if (item instanceof FishType) {
                list.addElement(item.money[0] > 0 ? new IconMenuItem(this, item.name, open, (FishType) item)
                        : new IconTextButton(this, item.name, open, (FishType) item));
            } else {
                list.addElement(new FoodIconItem(this, item.name, open));
            }
        }
        // The two fixed rows follow the goods, so their indexes start at goods.size().
        list.addElement(new MenuItem("Nạp Dina", new OpenWebsiteAction(this)));
        list.addElement(new MenuItem("Đóng", new ResetFlagsAction(this)));
        main.Game.menu.show(list, 0);
        // The step is clamped to the goods, so a step past the end picks the last item; with no
        // goods it gives 0.
        main.Game.menu.selected = Math.max(0, Math.min(GameState.getInstance().step, goods.size() - 1));
    }

    public final void sell() {
        new SellFishAction(this).run();
    }

    public final void tradeFood() {
        new FoodMenuAction(this).run();
    }

    public final void tradeShop() {
        // Resets to the fish catalog at its first row before reloading.
        GameState.getInstance().stage = 0;
        GameState.getInstance().step = 0;
        reload();
    }

    /**
     * The selected fish's menu, beside the home menu that opens it: breed, sell, or confirm it.
     */
    public final void fishMenu() {
        // Without a selection only a message is shown, so slots is never indexed with -1 here.
        if (selectedSlot < 0) {
            main.Game.showMessage("Chọn một con cá");
            return;
        }
        Creature fish = slots[selectedSlot].creature;
        Vector choices = new Vector();
        choices.addElement(new MenuItem("Lai cá", new ChooseFishSexAction(this)));
        choices.addElement(new MenuItem("Bán", new ConfirmSaleAction(this, fish)));
        choices.addElement(new MenuItem("Xác nhận", new ConfirmAction(this, fish)));
        choices.addElement(new MenuItem("Đóng", new ResetAndLeave(this)));
        main.Game.menu.show(choices, 1);
    }

    /**
     * Shows the amount panel for a food; its left key runs the action in amount mode.
     */
    final void askAmount(Bubble food, Action action) {
        // The food becomes both feedFood and pendingItem, so paint and the buy helpers read the
        // same item; setting amountAction switches handleInput and paint into the panel.
        feedFood = food;
        pendingItem = food;
        foodAmount = 1;
        amountAction = action;
        new RefreshViewAction(this).run();
    }

    /**
     * Opens the friends panel with the given player as the chosen friend.
     */
    public final void open(PlayerInfo entry) {
        FriendPanel.getInstance().setFriend(entry);
        FriendPanel.getInstance().show();
    }

    /**
     * These static accessors take the screen as a parameter instead of using the singleton.
     */
    static int getScanIndex(GameScreen s) {
        return s.scanIndex;
    }

    static void setScanIndex(GameScreen s, int index) {
        s.scanIndex = index;
    }

    static void nextScanIndex(GameScreen s) {
        s.scanIndex++;
    }

    static boolean isAmountMode(GameScreen s) {
        return s.amountMode;
    }

    static void setAmountMode(GameScreen s, boolean on) {
        s.amountMode = on;
    }

    static int getFoodAmount(GameScreen s) {
        return s.foodAmount;
    }

    /**
     * The food's value is its remaining count, shown in the panel; valid only while askAmount has
     * set a food.
     */
    static int getMaxFoodAmount(GameScreen s) {
        return s.feedFood.value;
    }

    /**
     * Sends the food id with the amount and closes the panel by clearing amountAction; amountMode
     * is left as it is.
     */
    static void feed(GameScreen s, int amount) {
        PacketSender.getInstance().sendSizedPair(s.feedFood.id, amount);
        s.amountAction = null;
    }

    static boolean isBusy(GameScreen s) {
        return s.busy;
    }

    static void setBusy(GameScreen s, boolean busy) {
        s.busy = busy;
    }

    static void setMode(GameScreen s, int mode) {
        s.mode = mode;
    }

    /**
     * Only hiding does anything; true leaves the menu as it is.
     */
    static void setPopupVisible(GameScreen s, boolean visible) {
        if (!visible) {
            main.Game.closeMenu();
        }
    }

    static MenuItem tradeHeader(GameScreen s) {
        return new FoodIconItem(s, "Thức ăn", new OpenShopAction(new FoodMenuAction(s)));
    }

    /** The amount panel sits centred for a chosen item, else under the owner's card. */
    static int pendingX(GameScreen s) {
        // Centres a dialog-wide panel: a 240-wide screen and 200-wide dialog give x = 20.
        return (main.Game.screenWidth - main.Game.dialogWidth) / 2;
    }

    static int defaultX(GameScreen s) {
        return 2;
    }

    static int computeY(GameScreen s) {
        // One third down, e.g. 106 on a 320-high screen.
        return main.Game.screenHeight / 3;
    }

    static int widthA(GameScreen s) {
        return main.Game.dialogWidth;
    }

    /** In a friend's tank the panel leaves room for the owner's card. */
    static int widthB(GameScreen s) {
        // e.g. a 200-wide dialog becomes 160.
        return main.Game.dialogWidth - 40;
    }

    static void selectMale(GameScreen s) {
        s.showFishLists(Catalog.getInstance().maleFish, Catalog.getInstance().femaleFish);
    }

    static void selectFemale(GameScreen s) {
        s.showFishLists(Catalog.getInstance().femaleFish, Catalog.getInstance().maleFish);
    }

    /**
     * Opens the breeding screen with the owned fish, the first list on tab 1. Its centre command
     * picks the selected row: marked on its tab and remembered as the male or female parent.
     */
    private void showFishLists(Vector first, Vector second) {
        BreedingScreen screen = BreedingScreen.getInstance();
        screen.setFishLists(new Vector[] { first, second }, new MenuItem("Chọn", () -> {
            // A row outside the current tab's list is ignored, so an empty tab does nothing.
            if (screen.selectedRow < 0 || screen.selectedRow >= (screen.selectedTab == 0 ? first : second).size()) {
                return;
            }
            Creature fish = (Creature) (screen.selectedTab == 0 ? first : second).elementAt(screen.selectedRow);
            // Each tab keeps its own highlight, so one fish can be marked in each list.
            if (screen.selectedTab == 0) {
                screen.highlightRowTab0 = screen.selectedRow;
            } else {
                screen.highlightRow = screen.selectedRow;
            }
            // Type 8 is taken as female and any other type as male, whichever tab the fish came
            // from.
            if (fish.type == 8) {
                screen.selectedFemale = fish.id;
            } else {
                screen.selectedMale = fish.id;
            }
        }));
        BreedingState.getInstance().active = true;
        screen.show();
    }

    static void showCardRecharge() {
        FormScreen.cardRecharge();
    }

    static void showChangePassword() {
        FormScreen.changePassword();
    }

    static void showGoldExchange() {
        DinaExchangeForm.exchange();
    }

    static void showPersonalInfo() {
        FormScreen.personalInfo();
    }

    /** The gift reply (-60) also closes the wait notice the gift left. */
    static void selectLocation(int location) {
        getInstance().stage.location = location;
        main.Game.closeMenu();
    }

    /** The diary (-39). */
    static void showAlerts(Vector alerts) {
        main.Game.closeMenu();
        ListScreen.getInstance().open("Nhật ký", alerts, null, null);
    }

    /**
     * The id is not used; the title and text go on separate lines of one message.
     */
    static void showDialog(int id, String title, String text) {
        main.Game.showMessage(title + "\n" + text);
    }

    static void showMessage(String text, int kind, int first, int second) {
        getInstance().stage.showMessage(text, kind, first, second);
    }

    /**
     * Shows one player (-30) on the friends panel's card with its flag.
     */
    static void showPlayer(PlayerInfo player, boolean flag) {
        getInstance().open(player);
        // Set after open, because setFriend would otherwise replace it with the friend's enabled
        // flag.
        FriendPanel.getInstance().online = flag;
    }

    static void setMarker(int x, int y, int marker, int mode, int value) {
        // Stage marks of kind 2; setValueAt uses kind 0 and setCell kind 1.
        getInstance().stage.mark(2, x, y, value, marker, mode);
    }

    /** The tasks (-8): their bars. */
    static void setScene(int first, Vector stats, int second, int third, int fourth, Vector objects) {
        // Only the stats are listed; the other values are not used here.
        main.Game.closeMenu();
        ListScreen.getInstance().open("Nhiệm vụ", stats, null, null);
    }

    public final void setPosition(int id, int x, int y) {
        stage.setPosition(id, x, y);
    }

    /**
     * The breeding reply: mode 0 is a failure; otherwise the two parents leave the lists.
     */
    public final void setPath(int fromX, int fromY, int toX, int toY, int mode) {
        // The menu is closed before the message in both branches.
        main.Game.closeMenu();
        if (mode == 0) {
            main.Game.showMessage("Lai cá không thành công");
        } else {
            // The parents are removed only when a row is highlighted on both tabs; reset runs
            // either way.
            if (BreedingScreen.getInstance().highlightRow != -1 && BreedingScreen.getInstance().highlightRowTab0 != -1) {
                BreedingScreen.getInstance().removeSelected();
            }
            BreedingScreen.getInstance().reset();
            main.Game.showMessage("Lai cá thành công");
        }
    }

    /**
     * The friends of slot roomId (-52), shown on the friends panel.
     */
    public final void setPlayers(Vector players) {
        // roomId tells the panel which slot the list fills, so choose can store the friend there.
        FriendPanel.getInstance().showList(players, roomId);
    }

    public final void loadStage(int a, int b, int c, int d, int e, int f, Vector objects) {
        // The six numbers reach the stage as one array in this order.
        stage.load(new int[] { a, b, c, d, e, f }, objects);
    }

    public final void setCenter(int x, int y) {
        stage.center = new int[] { x, y };
    }

    /** The daily task (-40): its bars, or a message when there is none (-1). */
    public final void showResult(int result, int a, int b, int c, int d, int e, Vector objects, boolean flag, Vector stats, int retries) {
        main.Game.closeMenu();
        // -1 means there is no daily task.
        if (result == -1) {
            main.Game.showMessage("Không có nhiệm vụ");
        } else {
            ListScreen.getInstance().open("Nhiệm vụ mỗi ngày", stats, null, null);
        }
    }

    public final void setTab(int tab, int value) {
        stage.tab = tab;
        stage.tabValue = value;
    }

    /** The top-up lines (-36). */
    public final void setChatLines(Vector lines) {
        TopUpMessage.showLines(lines);
    }

    /**
     * The players found (-35), shown on the friends panel.
     */
    public final void updatePlayers(Vector players) {
        // A slot of -1 keeps choose from writing any friend slot.
        FriendPanel.getInstance().showList(players, -1);
    }

    /**
     * A player added (-32) to the list the friends panel shows.
     */
    public final void addPlayer(PlayerInfo player) {
        FriendPanel panel = FriendPanel.getInstance();
        // Appends to the current list and reopens it with the same slot, so a -52 list still fills
        // its slot.
        panel.players.addElement(player);
        panel.showList(panel.players, panel.listSlot);
    }

    /**
     * The stage number; the hit effect's state icon shows it.
     */
    public final void setStage(int stage) {
        this.stage.stage = stage;
        // The byte cast keeps only the low 8 bits for the icon, e.g. 260 becomes 4.
        HitEffect.state = (byte) stage;
        HitEffect.visible = true;
    }

    public final void setSelected(int selected) {
        stage.selected = selected;
    }

    public final void setFocus(int focus) {
        stage.focus = focus;
    }

    public final void setValueAt(int x, int y, int value) {
        stage.mark(0, x, y, value, 0, 0);
    }

    public final void clearSelection() {
        // -1 in both clears the stage's selection and focus together.
        stage.selected = stage.focus = -1;
    }

    public final void setPhase(int phase, int step, int first, int second) {
        stage.setPhase(phase, step, first, second);
    }

    /**
     * The reply to a sale confirm (-17) also ends the wait, unlocks the tank and closes the locked
     * menu.
     */
    public final void setRect(int x, int y, int width, int height) {
        stage.rect = new int[] { x, y, width, height };
        awaitingReply = inputLocked = false;
        main.Game.menu.visible = main.Game.menu.locked = main.Game.menu.refreshing = false;
        new RefreshViewAction(this).run();
    }

    public final void setCell(int x, int value, int y, int cell, int mode) {
        stage.mark(1, x, y, value, cell, mode);
    }

    public final void setSlot(int slot, int value) {
        // Keyed by slot number, so a repeated slot replaces its earlier value.
        stage.slots.put(new Integer(slot), new Integer(value));
    }

    public final void setTurn(int turn, int player, int value) {
        stage.setTurn(turn, player, value);
    }

    public final void setScore(int score) {
        stage.score = score;
    }

    public final void setTarget(int target, int x, int y) {
        stage.setTarget(target, x, y);
    }

    /**
     * The online players (-6), shown on the friends panel.
     */
    public final void setOnlinePlayers(Vector players) {
        // Uses a slot of -1, like the list of players found.
        FriendPanel.getInstance().showList(players, -1);
    }
}
