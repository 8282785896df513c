/*
 * Tests the friends panel against the headless client. It covers filling an empty friend slot from
 * the -52 list and showing the -6, -35, -32 and -30 packets. It also covers visiting a friend's
 * tank with -7 and coming home, the trade invite, and the gift form with its input checks. The
 * tests share the panel singleton and the started client, so after each one the menu is closed and
 * the tank is shown again.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.DataInputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import main.FishWorldMidlet;
import main.Game;

class FriendsTest {
    /**
     * The singleton, so state one test leaves on it is seen by the next.
     */
    private final FriendPanel panel = FriendPanel.getInstance();

    @BeforeAll
    static void start() throws Exception {
        Client.start();
    }

    @AfterEach
    void backToTheTank() {
        // Runs after every test, failed ones too, so the next one starts on the tank.
        Game.closeMenu();
        Game.world.show();
    }

    /** One row of the -52 friends list. */
    private static Object[] friend(int id, String name) {
        // Fields in the -52 row's order; only the id and the name vary between rows.
        return new Object[] { id, name, (byte) 0, 4, 300, 2, 1, true, "", 0 };
    }

    private static PlayerInfo player(int id, String name) {
        // Only id and name are set; other fields keep their defaults.
        PlayerInfo player = new PlayerInfo();
        player.id = id;
        player.name = name;
        return player;
    }

    @Test
    void emptySlotAsksForItsFriendsAndTheChosenOneFillsIt() throws Exception {
        Catalog catalog = Catalog.getInstance();
        new FriendsAction(new OpenMainMenuAction(Game.world)).run();
        assertSame(panel, Game.currentScreen);
        // With no slot chosen and slot 1 empty, choosing it shows a waiting dialog and sends -52
        // with a first short of 1.
        new ClearSelectedSlotAction(panel).run();
        catalog.friendSlot1 = null;
        new SelectFriendSlot1Action(panel).run();
        assertNotNull(Game.dialogText);
        // receive skips any other packets the client sent before the -52.
        assertEquals(1, Client.receive(-52).readShort());

        // Sent over the socket and read on the client's own thread, hence the wait for the list to
        // replace the dialog.
        Client.send(-52, (short) 1, (short) 2, friend(2002, "ban1"), friend(2003, "ban2"));
        ListScreen list = ListScreen.getInstance();
        Client.await(() -> Game.currentScreen == list && Game.dialogText == null);
        // Index 1 is the second row, ban2.
        list.index = 1;
        list.centerCommand.action.run();
        assertSame(panel, Game.currentScreen);
        PlayerInfo chosen = (PlayerInfo) panel.players.elementAt(1);
        assertEquals("ban2", chosen.name);
        // One object fills slot 1 and becomes the selected entry.
        assertSame(chosen, catalog.friendSlot1);
        assertSame(chosen, catalog.selectedEntry);

        // With slot 1 filled, choosing it again makes it the panel's friend and sends nothing.
        panel.friend = null;
        new CloseListAction(list).run();
        new SelectFriendSlot1Action(panel).run();
        assertSame(chosen, panel.friend);
        assertNull(Game.dialogText);
        // The right command returns to the tank and resets the slot choice to -1.
        panel.rightCommand.action.run();
        assertSame(Game.world, Game.currentScreen);
        assertEquals(-1, panel.selectedSlot);
    }

    @Test
    void theServersListsAreShownAndAnEntryCanBeChosen() throws Exception {
        // Delivered directly, so the list is current once the call returns and no wait is needed.
        Client.deliver(-6, (short) 2, 3001, "on1", (byte) 0, 2, 10, 0, true, 1, 0, "", 3002, "on2", (byte) 0, 3, 10, 0, false,
                1, 0, "");
        assertSame(ListScreen.getInstance(), Game.currentScreen);
        assertEquals(2, panel.players.size());
        PlayerInfo slot0 = Catalog.getInstance().friendSlot0;
        // Choosing an entry selects it but leaves slot 0 as it was.
        ListScreen.getInstance().centerCommand.action.run();
        assertEquals("on1", Catalog.getInstance().selectedEntry.name);
        assertSame(slot0, Catalog.getInstance().friendSlot0);

        // Of the two rows, only f1, whose flag is true, stays in the list.
        Client.deliver(-35, (short) 2, 4001, "f1", 2, 10, 0, true, 1, 4002, "f2", 2, 10, 0, false, 1);
        assertEquals(1, panel.players.size());
        assertEquals("f1", ((PlayerInfo) panel.players.elementAt(0)).name);
        // The -32 player is added after the one already listed.
        Client.deliver(-32, 5001, "moi", 2, 10, 1, 7);
        assertEquals("moi", ((PlayerInfo) panel.players.elementAt(1)).name);
        // -30 sets the panel's friend and its online flag.
        Client.deliver(-30, 6001, "xem", 4, 10, 1, true, 3);
        assertEquals("xem", panel.friend.name);
        assertEquals(true, panel.online);
    }

    @Test
    void visitingLoadsTheFriendsTankAndGoingHomeLoadsOursAgain() throws Exception {
        Client.deliver(-6, (short) 1, 2002, "ban1", (byte) 0, 4, 300, 2, true, 1, 0, "");
        // The left command asks for the listed player's tank with a -7 carrying that id.
        ListScreen.getInstance().leftCommand.action.run();
        PlayerInfo friend = (PlayerInfo) panel.players.elementAt(0);
        assertEquals(2002, Client.receive(-7).readInt());
        // The friend's one slot holds a creature whose name comes from the start-up catalog; the
        // male list now counts this tank's fish.
        Client.deliver(-7, 2002, (short) 1, 601L, (short) 2, (byte) 8, 9, 0, 0, (byte) 1, (short) 0, (byte) 0, (short) 0, 0L,
                1L, (short) 0);
        assertSame(Game.world, Game.currentScreen);
        assertSame(friend, Game.world.playerSession);
        assertEquals("Cá hề", Game.world.slots[0].creature.name);
        assertEquals(1, Catalog.getInstance().maleFish.size());
        // The label changes on a later canvas tick, hence the wait.
        Client.await(() -> "Khác".equals(Game.world.rightCommand.label));

        // Going home asks for player 1001's tank, and delivering the example world again restores
        // our session.
        new GoHomeAction(new OpenVisitMenuAction(Game.world)).run();
        assertEquals(1001, Client.receive(-7).readInt());
        Client.deliver(-7, Client.world());
        assertSame(FishWorldMidlet.m_myPlayerInfo, Game.world.playerSession);
    }

    @Test
    void inviteWithoutAnEntryAsksForOnlinePlayersElseOpensTheEntry() throws Exception {
        FriendsTradeAction invite = new FriendsTradeAction(new OpenTradeMenuAction(Game.world));
        Catalog.getInstance().selectedEntry = null;
        // With no selected entry, the invite shows a dialog and asks for the online list with -6.
        invite.run();
        assertNotNull(Game.dialogText);
        Client.receive(-6);
        Game.closeMenu();

        PlayerInfo entry = player(7001, "chon");
        Catalog.getInstance().selectedEntry = entry;
        // With an entry selected, the invite opens the panel on it instead.
        invite.run();
        assertSame(panel, Game.currentScreen);
        assertSame(entry, panel.friend);
    }

    @Test
    void aGiftOfAnOwnedFishIsSentAndClosesTheForm() throws Exception {
        new FriendsAction(new OpenMainMenuAction(Game.world)).run();
        // Key 12 brings up the gift choice and key 5 confirms it, each press waiting for the
        // loop's tick.
        Client.press(12);
        Client.await(() -> "Tặng quà".equals(Game.dialogText));
        Client.press(5);
        GiftToFriendScreen gift = GiftToFriendScreen.getInstance();
        Client.await(() -> Game.currentScreen == gift);
        assertEquals("Cá vàng", gift.itemName);
        assertEquals(0, gift.gender);

        // Field 0 holds the receiver's name and field 1 the amount.
        GiftToFriendScreen.getFriends(gift)[0].setText("ban1");
        GiftToFriendScreen.getFriends(gift)[1].setText("3");
        gift.leftCommand.action.run();
        // -60 carries the name, then three shorts, the last being the amount 3.
        DataInputStream sent = Client.receive(-60);
        assertEquals("ban1", sent.readUTF());
        assertEquals(0, sent.readShort());
        assertEquals(1, sent.readShort());
        assertEquals(3, sent.readShort());
        // After sending, a dialog shows and the panel is current again.
        assertNotNull(Game.dialogText);
        assertSame(panel, Game.currentScreen);
    }

    /**
     * Each row is the name, the amount and the expected message, split at '|'; '' gives an empty
     * amount.
     */
    @ParameterizedTest
    @CsvSource(value = { "Player1|1|Tên không hợp lệ", "ban1|''|Mời bạn nhập số lượng cần tặng",
            "ban1|ba|Số lượng phải là kiểu số", "ban1|0|Số lượng tặng phải là số dương",
            "ban1|100|Bạn không thể tặng quá 99 vật phẩm" }, delimiter = '|')
    void giftChecksShowTheirMessage(String name, String amount, String message) {
        GiftToFriendScreen gift = GiftToFriendScreen.getInstance();
        // show makes the form current without going through the panel.
        gift.show();
        GiftToFriendScreen.getFriends(gift)[0].setText(name);
        GiftToFriendScreen.getFriends(gift)[1].setText(amount == null ? "" : amount);
        gift.leftCommand.action.run();
        assertEquals(message, Game.dialogText);
        assertSame(gift, Game.currentScreen);
        // Cancelling returns to the tank, not to the panel.
        gift.rightCommand.action.run();
        assertSame(Game.world, Game.currentScreen);
    }
}
