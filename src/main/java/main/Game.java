/*
 * Runs the game from one background thread. Each pass of about 50 ms calls tick, then repaint and
 * serviceRepaints, so painting finishes before the next pass. tick sends input to the open dialog
 * first, else to the popup menu, else to the notices and current screen, and it always updates the
 * current screen so the world keeps moving under overlays. Event callbacks only set the shared key
 * and pointer fields, which tick and the screens read and clearKeys wipes. tick, the show methods
 * and closeMenu lock the class, so a dialog cannot be swapped in the middle of a tick.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.Action;
import unnamed.GameScreen;
import unnamed.GraphicsUtil;
import unnamed.MenuItem;
import unnamed.NoticeManager;
import unnamed.PanelDrawer;
import unnamed.PopupMenu;
import unnamed.Screen;

/**
 * The canvas: its loop runs the current screen's input, update and paint; key and pointer events
 * fill keys[] (2 up, 8 down, 4 left, 6 right, 5 fire, 12 left soft key, 13 right soft key),
 * digitKeys[] and the pointer fields. Over the screen it draws the one popup menu and the one
 * dialog: a message, a wait notice, a confirm or a choice.
 */
public final class Game extends Canvas implements Runnable {
    public static Game instance;
    /**
     * These are defaults until sizeChanged sets them from the real canvas size.
     */
    public static int screenWidth = 240;
    public static int screenHeight = 320;
    public static int dialogWidth = 220;
    public static int bottomBarHeight = 20;
    public static int keyScrollStep = 15;
    public static int menuX = 120;
    public static int menuY = 320;
    /**
     * Indexed by the codes in the class comment, so it needs 14 slots to hold the soft keys at 12
     * and 13; a flag stays set until a handler or clearKeys resets it.
     */
    public static boolean[] keys = new boolean[14];
    public static boolean[] digitKeys = new boolean[10];
    /**
     * Stays true through the tick after a release, so handlers see the final position once;
     * screens may also set it false to use up a tap.
     */
    public static boolean pointerDown;
    /**
     * Set by the release callback and consumed at the end of tick, which then drops pointerDown.
     */
    private static boolean pointerReleased;
    public static int pointerX;
    public static int pointerY;
    /**
     * The y of the last press; unlike pointerY, drags do not move it.
     */
    public static int pressY;
    /**
     * tick and paint call it with no null check, so a screen must be current before the loop
     * starts.
     */
    public static Screen currentScreen;
    public static GameScreen world;
    public static Screen chatScreen;
    public static PopupMenu menu = new PopupMenu();
    public static NoticeManager notices = NoticeManager.getInstance();

    private static final int MESSAGE = 0;
    private static final int NOTICE = 1;
    private static final int CONFIRM = 2;
    private static final int CHOICE = 3;
    /**
     * Non-null while a dialog is open; it also holds the dialog's message or title.
     */
    public static String dialogText;
    private static int dialogKind;
    private static Action dialogAction;
    private static Vector dialogChoices;
    /**
     * The highlighted row of a choice dialog, reset to 0 each time a dialog opens.
     */
    private static int choiceIndex;
    private boolean running;

    public Game() {
        instance = this;
        setFullScreenMode(true);
        // Reads the size after full-screen mode is set, so the layout fields match the canvas the
        // loop paints.
        sizeChanged(getWidth(), getHeight());
        world = GameScreen.getInstance();
        chatScreen = world;
        world.show();
    }

    public final void start() {
        // Set before the thread starts so the loop's first test passes.
        running = true;
        new Thread(this).start();
    }

    protected final void sizeChanged(int width, int height) {
        // Non-positive sizes are ignored and the previous layout is kept. For 176 by 208,
        // dialogWidth becomes 156, menuX 88 and menuY 208.
        if (width > 0 && height > 0) {
            screenWidth = width;
            screenHeight = height;
            dialogWidth = width - 20;
            menuX = width / 2;
            menuY = height;
        }
    }

    public final void run() {
        while (running) {
            long start = System.currentTimeMillis();
            // A failing tick is printed and skipped, so one error does not stop the loop, and the
            // frame still repaints.
            try {
                tick();
            } catch (Exception e) {
                e.printStackTrace();
            }
            repaint();
            serviceRepaints();
            // Sleeps for the rest of a 50 ms frame but at least 5 ms: a 30 ms frame sleeps 20, a
            // 48 ms frame sleeps 5.
            long rest = 50 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(rest > 5 ? rest : 5);
            } catch (InterruptedException e) {
            }
        }
    }

    private static synchronized void tick() {
        if (dialogText != null) {
            dialogInput();
        } else if (menu.visible) {
            menu.handleInput();
        } else {
            notices.update();
            currentScreen.handleInput();
        }
        // Runs even while a dialog or menu takes input, so the screen keeps animating under it.
        currentScreen.update();
        // The release takes effect only after this tick's handlers have run with pointerDown still
        // true.
        if (pointerReleased) {
            pointerDown = false;
            pointerReleased = false;
        }
    }

    private static void dialogInput() {
        // A choice dialog stays open after its action runs; the action must call closeMenu or open
        // another dialog.
        if (dialogKind == CHOICE) {
            int count = dialogChoices.size();
            if (keys[2]) {
                // Up wraps around: with 3 rows, index 0 goes to (0 + 3 - 1) % 3 = 2.
                choiceIndex = (choiceIndex + count - 1) % count;
            } else if (keys[8]) {
                choiceIndex = (choiceIndex + 1) % count;
            }
            int chosen = keys[5] || keys[12] ? choiceIndex : -1;
            // Rows start 20 px below the dialog's top, as paint draws them, so a tap at
            // dialogTop() + 20 + 2 * rowHeight picks row 2.
            if (pointerDown && isPointerIn(0, dialogTop() + 20, screenWidth, count * Screen.rowHeight)) {
                chosen = (pointerY - dialogTop() - 20) / Screen.rowHeight;
            }
            // Cleared before the action runs, so the press that chose the row does not reach a
            // dialog or screen the action opens.
            clearKeys();
            if (chosen >= 0 && chosen < count) {
                choiceIndex = chosen;
                ((MenuItem) dialogChoices.elementAt(chosen)).action.run();
            }
            return;
        }
        // A notice ignores keys but still clears them, so they do not leak to the screen once it
        // closes. A message closes on either key. A confirm runs its action only on accept, after
        // dialogText is cleared, so the action can open a new dialog.
        boolean accept = keys[12] || keys[5];
        boolean close = keys[13];
        clearKeys();
        if (dialogKind != NOTICE && (accept || close)) {
            dialogText = null;
            if (dialogKind == CONFIRM && accept) {
                dialogAction.run();
            }
        }
    }

    private static int dialogTop() {
        // A third of the way down, which is 106 on a 320 px screen; dialogInput's hit test uses
        // the same top.
        return screenHeight / 3;
    }

    protected final synchronized void paint(Graphics g) {
        currentScreen.paint(g);
        // Resets any translation or clip the screen left, so overlays use screen coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
        notices.paint(g);
        if (menu.visible) {
            menu.paint(g);
        }
        if (dialogText != null) {
            String[] lines = GraphicsUtil.wrapper.wrap(dialogText, dialogWidth - 16);
            int rows = dialogKind == CHOICE ? dialogChoices.size() : 0;
            int x = (screenWidth - dialogWidth) / 2;
            // Two wrapped lines and no rows give 16 + 30 = 46 px.
            int height = 16 + lines.length * 15 + rows * Screen.rowHeight;
            PanelDrawer.drawPanel(g, x, dialogTop(), dialogWidth, height, 0x54bd00, 0x254000, 2);
            for (int i = 0; i < lines.length; i++) {
                GraphicsUtil.drawText(g, lines[i], screenWidth / 2, dialogTop() + 8 + i * 15, 0xffff00, 0, 1);
            }
            for (int i = 0; i < rows; i++) {
                int top = dialogTop() + 20 + i * Screen.rowHeight;
                if (i == choiceIndex) {
                    g.setColor(0x254000);
                    g.fillRect(x + 4, top, dialogWidth - 8, Screen.rowHeight);
                }
                GraphicsUtil.drawText(g, ((MenuItem) dialogChoices.elementAt(i)).label, screenWidth / 2, top + 3, 0xffffff, 0, 1);
            }
            // Only a confirm shows both soft keys and only a message shows OK; notices and choices
            // get no labels.
            String left = dialogKind == CONFIRM ? "Đồng ý" : dialogKind == MESSAGE ? "OK" : null;
            String right = dialogKind == CONFIRM ? "Đóng" : null;
            g.setColor(0x102a40);
            g.fillRect(0, screenHeight - bottomBarHeight, screenWidth, bottomBarHeight);
            GraphicsUtil.drawText(g, left, 3, screenHeight - bottomBarHeight / 2, 0xffffff, 0, 6);
            GraphicsUtil.drawText(g, right, screenWidth - 3, screenHeight - bottomBarHeight / 2, 0xffffff, 0, 10);
        }
    }

    public static synchronized void showMessage(String text) {
        showDialog(MESSAGE, text, null, null);
    }

    /**
     * A wait notice: it has no keys and stays until the reply closes it.
     */
    public static synchronized void showNotice(String text) {
        showDialog(NOTICE, text, null, null);
    }

    public static synchronized void showConfirm(String text, Action action) {
        showDialog(CONFIRM, text, action, null);
    }

    public static synchronized void showChoice(String title, Vector choices) {
        showDialog(CHOICE, title, null, choices);
    }

    private static void showDialog(int kind, String text, Action action, Vector choices) {
        // Replaces any open dialog; keys are cleared below so the press that opened it does not
        // accept it on the next tick.
        dialogKind = kind;
        dialogText = text;
        dialogAction = action;
        dialogChoices = choices;
        choiceIndex = 0;
        clearKeys();
    }

    /**
     * Closes the dialog: a message, wait notice, confirm or choice. The popup menu closes itself
     * when an item is chosen.
     */
    public static synchronized void closeMenu() {
        dialogText = null;
    }

    /**
     * Called by tick, the dialogs and the screens to use up a press so that it acts only once.
     */
    public static void clearKeys() {
        for (int i = 0; i < keys.length; i++) {
            keys[i] = false;
        }
        for (int i = 0; i < digitKeys.length; i++) {
            digitKeys[i] = false;
        }
    }

    public static boolean isPointerIn(int x, int y, int width, int height) {
        return pointerX >= x && pointerX < x + width && pointerY >= y && pointerY < y + height;
    }

    protected final void keyPressed(int keyCode) {
        // Digit keys set their digitKeys slot and still go through the game-action mapping below.
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            digitKeys[keyCode - KEY_NUM0] = true;
        }
        // -6 and -7 are taken as the left and right soft keys.
        if (keyCode == -6) {
            keys[12] = true;
        } else if (keyCode == -7) {
            keys[13] = true;
        } else {
            switch (getGameAction(keyCode)) {
                case UP -> keys[2] = true;
                case DOWN -> keys[8] = true;
                case LEFT -> keys[4] = true;
                case RIGHT -> keys[6] = true;
                case FIRE -> keys[5] = true;
                default -> {
                }
            }
        }
        // Raw key codes reach the screen only when no dialog or menu is open.
        if (dialogText == null && !menu.visible) {
            currentScreen.keyPressed(keyCode);
        }
    }

    protected final void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        pressY = y;
        pointerDown = true;
        // Drops a release not yet applied, so it cannot end this new press at the next tick.
        pointerReleased = false;
    }

    protected final void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
    }

    /**
     * Releasing on the soft-key bar presses the left, centre or right soft key by thirds.
     */
    protected final void pointerReleased(int x, int y) {
        pointerReleased = true;
        if (y >= screenHeight - bottomBarHeight) {
            // On a 240 px screen, x below 80 presses the left soft key (12), 80 to 159 presses
            // fire (5) and the rest the right soft key (13); with a 20 px bar, only y of 300 or
            // more counts.
            keys[x < screenWidth / 3 ? 12 : x < screenWidth * 2 / 3 ? 5 : 13] = true;
        }
    }
}
