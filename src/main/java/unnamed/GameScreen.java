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
    public static int messageCursor;
    public static String websiteUrl = "http://m.downloads.example";
    public static int homeId;
    public static int pendingMode;
    public PlayerInfo playerSession;
    public Decoration[] slots = new Decoration[0];
    public Vector bubbles = new Vector();
    public Shell[] shells = new Shell[0];
    public int tankLevel;
    public long worldTime;
    public int selectedSlot = -1;
    public int selectedIndex = -1;
    public int rankingTab = -1;
    public int roomId;
    public Seat[] players = new Seat[0];
    public Seat[] buttons = new Seat[0];
    public Item pendingItem;
    public int viewX;
    public int viewY;
    public int viewWidth;
    public boolean awaitingReply;
    public boolean inputLocked;
    private int scanIndex;
    private boolean amountMode;
    private int foodAmount;
    private boolean busy;
    private int mode;

    public static GameScreen getInstance() {
        if (instance == null) {
            instance = new GameScreen();
        }
        return instance;
    }

    public final void load(int ownerId, Decoration[] slots, Vector bubbles, Shell[] shells, short tankLevel, long worldTime) {
        homeId = ownerId;
        this.slots = slots;
        this.bubbles = bubbles;
        this.shells = shells;
        this.tankLevel = tankLevel;
        this.worldTime = worldTime;
        if (ownerId == FishWorldMidlet.m_myPlayerInfo.id) {
            playerSession = FishWorldMidlet.m_myPlayerInfo;
        }
    }

    /**
     * Shows the loaded world with nothing selected.
     */
    public final void start() {
        selectedSlot = -1;
        leftCommand = new MenuItem("Menu", new OpenPlayerMenuAction(this));
        centerCommand = new MenuItem("Chọn", new OpenMainMenuAction(this));
        rightCommand = homeId == FishWorldMidlet.m_myPlayerInfo.id ? new MenuItem("Nhà", new OpenHomeMenuAction(this))
                : new MenuItem("Khác", new OpenFoodMenuAction(this));
        show();
    }

    public final void handleInput() {
        if (main.Game.keys[4] || main.Game.keys[6]) {
            int step = main.Game.keys[4] ? -1 : 1;
            main.Game.keys[4] = main.Game.keys[6] = false;
            for (int n = 0; n < slots.length; n++) {
                selectedSlot = (selectedSlot + step + slots.length + 1) % (slots.length + 1) - 1;
                if (selectedSlot == -1 || slots[selectedSlot] != null && slots[selectedSlot].creature != null) {
                    break;
                }
            }
        }
        if (main.Game.pointerDown && main.Game.pointerY < main.Game.screenHeight - main.Game.bottomBarHeight) {
            for (int i = 0; i < slots.length; i++) {
                Creature fish = slots[i] == null ? null : slots[i].creature;
                if (fish != null && main.Game.isPointerIn(fish.x - 20, fish.y - 15, 40, 30)) {
                    selectedSlot = i;
                }
            }
        }
        centerCommand = selectedSlot >= 0 && homeId == FishWorldMidlet.m_myPlayerInfo.id
                ? new MenuItem("Chọn", new OpenTradeMenuAction(this)) : new MenuItem("Chọn", new OpenMainMenuAction(this));
        super.handleInput();
    }

    public final void update() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && slots[i].creature != null) {
                slots[i].creature.update();
            }
        }
        if (playerSession != null) {
            playerSession.stepCounters();
        }
    }

    public final void paint(Graphics g) {
        int bottom = main.Game.screenHeight - main.Game.bottomBarHeight;
        g.setColor(0x1a6fa0);
        g.fillRect(0, 0, main.Game.screenWidth, bottom);
        g.setColor(0x0f4f78);
        g.fillRect(0, bottom - 30, main.Game.screenWidth, 30);
        g.drawImage(Game.instance.tankImages[tankLevel & 3], main.Game.screenWidth / 2, bottom, Graphics.HCENTER | Graphics.BOTTOM);
        for (int i = 0; i < shells.length; i++) {
            if (shells[i] != null) {
                shells[i].draw(g, 10 + i * 30, bottom - 25);
            }
        }
        for (int i = 0; i < bubbles.size(); i++) {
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
        if (playerSession != null) {
            playerSession.drawCard(g, 2, 2);
        }
        super.paint(g);
    }

    public final void closeMenu() {
        main.Game.closeMenu();
    }

    public final void reload() {
    }

    public final void sell() {
    }

    public final void tradeFood() {
    }

    public final void tradeShop() {
    }

    public final void open(PlayerInfo entry) {
    }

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

    static int getMaxFoodAmount(GameScreen s) {
        return 0;
    }

    static void feed(GameScreen s, int amount) {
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

    static void setPopupVisible(GameScreen s, boolean visible) {
    }

    static MenuItem tradeHeader(GameScreen s) {
        return new IconMenuItem2(s, "Cho ăn", new FoodMenuAction(s));
    }

    static int pendingX(GameScreen s) {
        return s.viewX;
    }

    static int defaultX(GameScreen s) {
        return s.viewX;
    }

    static int computeY(GameScreen s) {
        return s.viewY;
    }

    static int widthA(GameScreen s) {
        return s.viewWidth;
    }

    static int widthB(GameScreen s) {
        return s.viewWidth;
    }

    static void selectMale(GameScreen s) {
    }

    static void selectFemale(GameScreen s) {
    }

    static void showCardRecharge() {
    }

    static void showChangePassword() {
    }

    static void showGoldExchange() {
    }

    static void showPersonalInfo() {
    }

    static void selectLocation(int location) {
    }

    static void showAlerts(Vector alerts) {
    }

    static void showDialog(int id, String title, String text) {
    }

    static void showMessage(String text, int kind, int first, int second) {
    }

    static void showPlayer(PlayerInfo player, boolean flag) {
    }

    static void setMarker(int x, int y, int marker, int mode, int value) {
    }

    static void setScene(int first, Vector stats, int second, int third, int fourth, Vector objects) {
    }

    public final void setPosition(int id, int x, int y) {
    }

    public final void setPath(int fromX, int fromY, int toX, int toY, int mode) {
    }

    public final void setPlayers(Vector players) {
    }

    public final void loadStage(int a, int b, int c, int d, int e, int f, Vector objects) {
    }

    public final void setCenter(int x, int y) {
    }

    public final void showResult(int result, int a, int b, int c, int d, int e, Vector objects, boolean flag, Vector stats, int retries) {
    }

    public final void setTab(int tab, int value) {
    }

    public final void setChatLines(Vector lines) {
    }

    public final void updatePlayers(Vector players) {
    }

    public final void addPlayer(PlayerInfo player) {
    }

    public final void setStage(int stage) {
    }

    public final void setSelected(int selected) {
    }

    public final void setFocus(int focus) {
    }

    public final void setValueAt(int x, int y, int value) {
    }

    public final void clearSelection() {
    }

    public final void setPhase(int phase, int step, int first, int second) {
    }

    public final void setRect(int x, int y, int width, int height) {
    }

    public final void setCell(int x, int value, int y, int cell, int mode) {
    }

    public final void setSlot(int slot, int value) {
    }

    public final void setTurn(int turn, int player, int value) {
    }

    public final void setScore(int score) {
    }

    public final void setTarget(int target, int x, int y) {
    }

    public final void setOnlinePlayers(Vector players) {
    }
}
