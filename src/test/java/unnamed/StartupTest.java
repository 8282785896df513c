/*
 * Checks the state left behind once Client.start has run: the session id, the player's profile,
 * the fish, food and tasks on the tank, the catalog, the painted player card and the login
 * strings. The last test delivers money changes and waits for the card counters to reach the new
 * totals. That test works from the amounts it finds at its start, since other tests share the same
 * profile.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import main.FishWorldMidlet;
import main.Game;

class StartupTest {
    @BeforeAll
    static void start() throws Exception {
        Client.start();
    }

    @Test
    void startUpPacketsFillTheProfileCatalogAndTank() {
        PlayerInfo me = FishWorldMidlet.m_myPlayerInfo;
        assertEquals("S-1", TopUpMessage.sessionId);
        assertEquals("player1", me.name);
        assertEquals("Lv 3", me.levelText);
        assertEquals(0, me.index);
        // The hint must be the resolved text of the addFriendStatus resource, not the key itself
        // and not empty.
        assertEquals(TextResources.getText("addFriendStatus"), me.hint);
        assertTrue(me.hint.length() > 0 && !me.hint.equals("addFriendStatus"));

        GameScreen tank = Game.world;
        assertTrue(Game.currentScreen == tank);
        assertSame(me, tank.playerSession);
        Creature male = tank.slots[0].creature;
        assertEquals("Cá vàng", male.name);
        assertEquals(3, male.kind);
        assertEquals(6, male.growthTimeLeft);
        // Slot 1 holds a fish that is both hungry and sick, and slot 2 is empty.
        assertTrue(tank.slots[1].creature.isHungry() && tank.slots[1].creature.isSick());
        assertNull(tank.slots[2]);
        assertEquals("Cám viên", ((Bubble) tank.bubbles.elementAt(0)).name);
        assertEquals("Cho cá ăn", tank.shells[0].name);

        Catalog catalog = Catalog.getInstance();
        assertEquals(1, catalog.maleFish.size());
        assertEquals("Cá hề", ((Item) catalog.femaleFish.elementAt(0)).name);
        assertEquals(12, ((Bubble) catalog.foods.elementAt(0)).value);
        assertEquals(6, ((SelectionMarker) catalog.items.elementAt(0)).id);
    }

    @Test
    void tankPaintsThePlayerCard() {
        Image screen = Image.createImage(240, 320);
        Game.world.paint(screen.getGraphics());
        int[] pixel = new int[1];
        screen.getRGB(pixel, 0, 1, 45, 5, 1, 1);
        // The pixel at column 45, row 5 of the painted tank must have RGB value 10871552 once
        // alpha is masked off.
        assertEquals(10871552, pixel[0] & 0xffffff);
    }

    @Test
    void loginAndServerPacketsCrossTheCipher() throws Exception {
        assertArrayEquals(new String[] { "player1", "secret", "1.0.0" }, Client.login);
        Client.send(-50, "Xin chào");
        Client.await(() -> "Xin chào".equals(Game.dialogText));
        Game.closeMenu();
    }

    @Test
    void moneyPacketsStepTheCardCountersToTheNewAmounts() throws Exception {
        PlayerInfo me = FishWorldMidlet.m_myPlayerInfo;
        int gold = me.money[0];
        int dina = me.money[1];
        // Byte 0 moves gold and byte 1 moves dina: +5 and -2 on gold and -2 on dina leave gold + 3
        // and dina - 2. -54 then adds 500 gold and takes 5 dina, giving gold + 503 and dina - 7.
        // Both totals are awaited because the counters step toward them.
        Client.deliver(-21, (byte) 0, 5);
        Client.deliver(-21, (byte) 0, -2);
        Client.deliver(-21, (byte) 1, -2);
        Client.await(() -> me.money[0] == gold + 3 && me.money[1] == dina - 2);
        Client.deliver(-54, 500, 5);
        Client.await(() -> me.money[0] == gold + 503 && me.money[1] == dina - 7);
    }
}
