/*
 * Drives the player menus of the running MIDlet from action to result. Each test runs an action or
 * opens a screen, then checks one or more of these: the dialog text, the current screen, a packet
 * the game sent (read back with Client.receive), or how the game handles a reply pushed in with
 * Client.deliver. All tests share one started client and static game state. For that reason reset
 * runs before each test, and the ranking test puts back the catalog's friend slots it replaces.
 * Text that the emulator reports to its message listener is cut down to the part after "URL: " and
 * kept in url for the portal and text-message tests.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.microemu.app.ui.Message;

import main.FishWorldMidlet;
import main.Game;

class PlayerMenuTest {
    /** The last URL the MIDlet handed to platformRequest. */
    private static volatile String url;

    @BeforeAll
    static void start() throws Exception {
        Client.start();
        // The listener keeps everything after the first "URL: " in the message text. If the marker
        // is absent, indexOf gives -1 and substring starts at index 4, so url only means something
        // for messages that carry the marker.
        Message.addListener((level, title, text, e) -> url = text.substring(text.indexOf("URL: ") + 5));
    }

    /** Closes whatever a test left open and goes back to the tank. */
    @BeforeEach
    void reset() {
        Game.closeMenu();
        Game.world.show();
    }

    @Test
    void messagesOpenAtTheFirstAdminBroadcastAndTheirMenuClosesTabsAndClears() throws Exception {
        // Emptying the shared log first guarantees the no-messages dialog, whatever earlier tests
        // delivered.
        ChatLog log = ChatLog.getInstance();
        log.messages.removeAllElements();
        new ShowMessagesAction(null).run();
        assertEquals("Không có tin nhắn đến", Game.dialogText);
        Game.closeMenu();
        // Two -38 packets fill the log. selectedIndex is set to 1 before the log is opened, so the
        // next assertion shows that opening the messages moves the selection back to 0.
        Client.deliver(-38, "Bảo trì");
        Client.deliver(-38, "Sự kiện");
        log.selectedIndex = 1;
        new ShowMessagesAction(null).run();
        assertTrue(Game.currentScreen == log && log.selectedIndex == 0);
        // The center command switches to the tab whose first entry is "Admin". The refresh action
        // then puts the tab back to 0, and the clear action empties the log and returns to the
        // tank.
        log.centerCommand.action.run();
        assertEquals("Admin", ((String[]) log.tabs.elementAt(log.selectedTab))[0]);
        new RefreshListAction(new CloseMenuAction(log)).run();
        assertEquals(0, log.selectedTab);
        new ClearListAction(new CloseMenuAction(log)).run();
        assertTrue(Game.currentScreen == Game.world && log.messages.isEmpty());
    }

    @Test
    void tasksDailyTaskAndDiaryRequestsAndTheirRepliesOpenLists() throws Exception {
        // Each request is read back with Client.receive before its reply is delivered. A reply
        // listing entries opens the shared ListScreen with no dialog, while a -40 reply carrying
        // -1 shows the no-task dialog instead.
        new RequestTasksAction(null).run();
        Client.receive(-8);
        Client.deliver(-8, (short) 1, (short) 2, (short) 3, (short) 4, (short) 0, (byte) 1, (byte) 3, "Cho cá ăn", (short) 2, "5");
        assertTrue(Game.currentScreen == ListScreen.getInstance() && Game.dialogText == null);
        new ShowDailyTaskAction(null).run();
        Client.receive(-40);
        Client.deliver(-40, (byte) -1);
        assertEquals("Không có nhiệm vụ", Game.dialogText);
        new ShowDiaryAction(null).run();
        Client.receive(-39);
        Client.deliver(-39, (short) 1, "Bạn đã bán 1 con cá");
        assertTrue(Game.currentScreen == ListScreen.getInstance() && Game.dialogText == null);
        ListScreen.getInstance().rightCommand.action.run();
        assertTrue(Game.currentScreen == Game.world);
    }

    @Test
    void topUpLinesSendTheChosenLineAsATextMessage() throws Exception {
        // The -36 reply lists lines as triples of label, message text and number. Index 1 picks
        // the second triple, so the prompt reads "Soạn FW DINA gửi 8569".
        new TopUpAction(null).run();
        Client.receive(-36);
        Client.deliver(-36, "Nạp 15000 Gold", "FW NAP", "8769", "Nạp 5 Dina", "FW DINA", "8569");
        ListScreen.getInstance().index = 1;
        ListScreen.getInstance().centerCommand.action.run();
        assertEquals("Soạn FW DINA gửi 8569", Game.dialogText);
        // Setting key 5 lets the game loop confirm the prompt. The awaits then wait for the
        // success dialog and for the sms: URL built from that triple's number and text.
        Game.keys[5] = true;
        Client.await(() -> "Gửi tin nhắn thành công".equals(Game.dialogText));
        Client.await(() -> "sms:8569?body=FW DINA".equals(url));
    }

    @Test
    void cardRechargeFormPicksTheProviderAndSendsItsThreeFields() throws Exception {
        // The first field is set directly and the second is typed with handleKey. After the
        // provider is picked through the top-up menu, the left command sends -55 with three
        // strings: the two fields, then the provider name.
        GameScreen.showCardRecharge();
        FormScreen form = (FormScreen) Game.currentScreen;
        FormScreen.getInputs(form)[0].setText("123");
        FormScreen.getInputs(form)[1].handleKey('4');
        new TopupMenuAction(form).run();
        assertTrue(Game.menu.visible);
        new SelectViettelAction(new TopupMenuAction(form)).run();
        form.leftCommand.action.run();
        DataInputStream sent = Client.receive(-55);
        assertEquals("123 4 Viettel", sent.readUTF() + " " + sent.readUTF() + " " + sent.readUTF());
        assertTrue(Game.currentScreen == Game.world);
    }

    @Test
    void personalInfoFormSendsTheProfileAndTheReplyUpdatesItOrFails() throws Exception {
        // The -53 request carries the account name "player1" ahead of the edited name. A reply
        // starting with byte 0 shows the failure text. A reply starting with byte 1 carries three
        // strings and a byte; the third string lands in note and the byte in count.
        GameScreen.showPersonalInfo();
        FormScreen form = (FormScreen) Game.currentScreen;
        FormScreen.getInputs(form)[0].setText("Tran Thi B");
        form.leftCommand.action.run();
        DataInputStream sent = Client.receive(-53);
        assertEquals("player1 Tran Thi B", sent.readUTF() + " " + sent.readUTF());
        Client.deliver(-53, (byte) 0);
        assertEquals("Có lỗi xảy ra trong quá trình cập nhật thông tin", Game.dialogText);
        Client.deliver(-53, (byte) 1, "Tran Thi B", "0911", "Da Nang", (byte) 25);
        assertEquals("Thông tin cá nhân của bạn đã được cập nhật", Game.dialogText);
        assertEquals("Da Nang 25", FishWorldMidlet.m_myPlayerInfo.note + " " + FishWorldMidlet.m_myPlayerInfo.count);
    }

    @Test
    void goldExchangeChecksTheAmountThenSendsItAndClosing() throws Exception {
        GameScreen.showGoldExchange();
        DinaExchangeForm store = (DinaExchangeForm) Game.currentScreen;
        InputField amount = DinaExchangeForm.getItems(store)[0];
        // Each pair is an input and the dialog it must produce, checked one after another on the
        // same field: blank, not a number, zero, and more than the player holds.
        String[][] checks = { { " ", "Nhập số Dina cần đổi" }, { "x", "Số dina không hợp lệ" },
                { "0", "Số dina cần đổi phải lớn hơn 0" }, { "100", "Không thế đổi quá số Dina bạn đang có" } };
        for (String[] check : checks) {
            amount.setText(check[0]);
            store.leftCommand.action.run();
            assertEquals(check[1], Game.dialogText);
        }
        amount.setText("2");
        store.leftCommand.action.run();
        // After the valid amount 2, key 12 confirms. The -54 request starts with a short that the
        // test skips, followed by the int amount.
        Game.keys[12] = true;
        DataInputStream sent = Client.receive(-54);
        sent.readShort();
        assertEquals(2, sent.readInt());
        Client.await(() -> Game.currentScreen == Game.world);
        // Reopening the form and using the right command returns to the tank and leaves the field
        // empty, so leaving this way discards what was typed.
        GameScreen.showGoldExchange();
        store = (DinaExchangeForm) Game.currentScreen;
        DinaExchangeForm.getItems(store)[0].setText("7");
        store.rightCommand.action.run();
        assertTrue(Game.currentScreen == Game.world && DinaExchangeForm.getItems(store)[0].getText().isEmpty());
    }

    @Test
    void changePasswordSendsOldAndNew() throws Exception {
        GameScreen.showChangePassword();
        FormScreen form = (FormScreen) Game.currentScreen;
        FormScreen.getInputs(form)[0].setText("secret");
        FormScreen.getInputs(form)[1].setText("new1");
        form.leftCommand.action.run();
        DataInputStream sent = Client.receive(-2);
        assertEquals("secret new1", sent.readUTF() + " " + sent.readUTF());
    }

    /** The names of a ranking, in order. */
    private static String names(Vector players) {
        // trim drops the space the loop leaves after the last name. An empty vector gives an empty
        // string.
        StringBuffer names = new StringBuffer();
        for (int i = 0; i < players.size(); i++) {
            names.append(((PlayerInfo) players.elementAt(i)).name).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    void rankingsShowLevelThenGoldThenDina() throws Exception {
        // The three friend slots are replaced with two known players and an empty slot, and are
        // put back at the end. Each ranking then holds those two players plus the player's own
        // "player1". "top" has level 50 and 100000 in money[1]; "rich" has 1000000 in money[0].
        // Level and dina rank top first while gold ranks rich first, which shows which money slot
        // each ranking reads.
        Catalog catalog = Catalog.getInstance();
        PlayerInfo[] slots = { catalog.friendSlot0, catalog.friendSlot1, catalog.friendSlot2 };
        catalog.friendSlot0 = new PlayerInfo();
        catalog.friendSlot0.name = "top";
        catalog.friendSlot0.level = 50;
        catalog.friendSlot0.money[1] = 100000;
        catalog.friendSlot1 = new PlayerInfo();
        catalog.friendSlot1.name = "rich";
        catalog.friendSlot1.money[0] = 1000000;
        catalog.friendSlot2 = null;
        new RankingAction(null).run();
        assertEquals(0, Game.world.rankingTab);
        assertEquals("top player1 rich", names(catalog.levelRanking));
        assertEquals("rich player1 top", names(catalog.goldRanking));
        assertEquals("top player1 rich", names(catalog.dinaRanking));
        // The left command moves the tank's ranking tab to 1, and the right command closes the
        // list back to the tank.
        ListScreen.getInstance().leftCommand.action.run();
        assertEquals(1, Game.world.rankingTab);
        ListScreen.getInstance().rightCommand.action.run();
        assertTrue(Game.currentScreen == Game.world);
        catalog.friendSlot0 = slots[0];
        catalog.friendSlot1 = slots[1];
        catalog.friendSlot2 = slots[2];
    }

    @Test
    void forumOpensThePortalWithTheEncodedLogin() throws Exception {
        new ForumAction(null).run();
        Game.keys[12] = true;
        Client.await(() -> url != null && url.startsWith("http://forum.example/login?t="));
        // The token after '=' is read as hex pairs. Each decoded byte is XORed with the repeating
        // three-character key, and the resulting text must be the first two login strings followed
        // by both money values, each ended by '|'.
        String token = url.substring(url.indexOf('=') + 1);
        StringBuffer payload = new StringBuffer();
        // Only token.length() / 2 pairs are read, so a lone trailing digit is ignored.
        for (int i = 0; i < token.length() / 2; i++) {
            payload.append((char) (Integer.parseInt(token.substring(2 * i, 2 * i + 2), 16) ^ "k3y".charAt(i % 3)));
        }
        PlayerInfo me = FishWorldMidlet.m_myPlayerInfo;
        assertEquals("player1|secret|" + me.money[0] + "|" + me.money[1] + "|", payload.toString());
    }
}
