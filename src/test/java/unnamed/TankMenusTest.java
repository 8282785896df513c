/*
 * Exercises the tank's menus and the checks behind buying, feeding and selling fish. Before each
 * test a fresh -7 world from Client.world() is delivered and started, and the menu, dialog and
 * item panel are closed, so every test begins on the same tank. Tests run actions directly, press
 * keys through Client.press, or set Game.keys and await the game loop, then read back the
 * resulting request with Client.receive. oneFish first delivers a -5 packet describing a fish type
 * and then a -7 world that uses that type.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import main.Game;

class TankMenusTest {
    @BeforeAll
    static void start() throws Exception {
        Client.start();
    }

    @BeforeEach
    void reloadWorld() throws Exception {
        Client.deliver(-7, Client.world());
        Game.world.start();
        Game.closeMenu();
        Game.menu.visible = false;
        GameState.getInstance().panelOpen = false;
    }

    /** A world of one fish in slot 0 and an empty slot: its type (sprite = depth), size, food left and sickness. */
    private static void oneFish(int typeId, int size, int hp, int sick) throws Exception {
        // -5 goes first so that the type the -7 world names is known. Type 9 gets
        // Creature.typeCount - 1 in place of 4, which is the case the selling test expects to be
        // refused as special.
        Client.deliver(-5, (byte) 8, (short) 1, (short) typeId, "Cá " + typeId, (short) 10, (short) 1, 100, 0,
                (short) (typeId == 9 ? Creature.typeCount - 1 : 4), (short) 20, 3600, (short) 1, 50, (short) 10);
        Client.deliver(-7, 1001, (short) 2, 601L, (short) typeId, (byte) 0, size, 0, 0, (byte) 1, (short) hp,
                (byte) sick, -1L, (short) 0, 0L, 0L, (short) 0, (short) 0);
        Game.world.selectedSlot = 0;
    }

    @Test
    void menusOpenFromTheTankAndReachTheirActions() {
        new OpenMainMenuAction(Game.world).run();
        assertTrue(Game.menu.visible);
        // Selling from slot 1 of the reloaded world must be refused with the sick-fish message.
        Game.world.selectedSlot = 1;
        new OpenTradeMenuAction(Game.world).run();
        new SellAction(new OpenTradeMenuAction(Game.world)).run();
        assertEquals("Cá bệnh, không bán được", Game.dialogText);
    }

    /** Chooses a row of the popup menu by keys. */
    private static void choose(int row) throws Exception {
        // Row 0 presses key 5 only.
        for (int i = 0; i < row; i++) {
            Client.press(8);
        }
        Client.press(5);
    }

    @Test
    void collectingMoneyFromTheHomeAndVisitMenusSendsItsRequest() throws Exception {
        // Key 13 opens the home menu. Row 2 there, and row 1 of the visit menu, each end in a -41
        // request.
        Client.press(13);
        assertTrue(Game.menu.visible);
        choose(2);
        Client.receive(-41);
        new OpenVisitMenuAction(Game.world).run();
        choose(1);
        Client.receive(-41);
    }

    @Test
    void cleaningTheTankFromTheHomeMenuSendsItsRequest() throws Exception {
        Client.press(13);
        choose(3);
        Client.receive(-57);
    }

    @Test
    void buyingChecksTheAmountAndMoneyThenSendsTheRequest() throws Exception {
        Item fish = (Item) Catalog.getInstance().fishTypes.elementAt(0);
        new OpenItemAction(Game.world, fish).run();
        assertTrue(GameState.getInstance().panelOpen && GameState.getInstance().itemSelected);
        // The quantity is checked before money: 0 is refused, and 1000 is refused for cost. A
        // quantity of 2 sends -14 with an int 8, the item id, the quantity and a zero short, then
        // closes the panel and sets page 1.
        new BuyGoldAction(Game.world, (short) 0, fish).run();
        assertEquals("Số lượng mua phải lớn hơn 0", Game.dialogText);
        new BuyGoldAction(Game.world, (short) 1000, fish).run();
        assertEquals("Không đủ tiền", Game.dialogText);
        new BuyGoldAction(Game.world, (short) 2, fish).run();
        DataInputStream request = Client.receive(-14);
        assertEquals(8, request.readInt());
        assertEquals(fish.id, request.readInt());
        assertEquals(2, request.readShort());
        assertEquals(0, request.readShort());
        assertTrue(!GameState.getInstance().panelOpen && GameState.getInstance().page == 1);
    }

    @Test
    void feedingAsksForAnAmountWithinWhatIsOwned() throws Exception {
        // Key 5 picks the first food and switches to amount entry, and each key 2 raises the
        // amount by 10: 11, then 21. Confirming 21 is refused because the limit is 12, the same
        // figure as the first food's catalog value.
        new FoodMenuAction(Game.world).run();
        assertTrue(Game.menu.visible);
        Bubble food = (Bubble) Catalog.getInstance().foods.elementAt(0);
        Game.keys[5] = true;
        Client.await(() -> !Game.menu.visible);
        Game.keys[2] = true;
        Client.await(() -> GameScreen.getFoodAmount(Game.world) == 11);
        Game.keys[2] = true;
        Client.await(() -> GameScreen.getFoodAmount(Game.world) == 21);
        Game.keys[12] = true;
        Client.await(() -> "Số lượng thức ăn phải từ 1 đến 12".equals(Game.dialogText));
        Game.closeMenu();
        // The second round confirms 11, so -20 carries the food id and 11.
        Client.press(13);
        new FoodMenuAction(Game.world).run();
        assertTrue(Game.menu.visible);
        Game.keys[5] = true;
        Client.await(() -> !Game.menu.visible);
        Game.keys[2] = true;
        Client.await(() -> GameScreen.getFoodAmount(Game.world) == 11);
        Game.keys[12] = true;
        DataInputStream request = Client.receive(-20);
        assertEquals(food.id, request.readShort());
        assertEquals(11, request.readShort());
    }

    @Test
    void aHeldTapOnAnItemIsUsedByThatPickAlone() throws Exception {
        new OpenMainMenuAction(Game.world).run();
        // The pointer is held above the menu origin across two key-0 passes. The menu must stay
        // open and must not switch to amount entry.
        Game.pointerX = Game.menuX;
        Game.pointerY = Game.menuY - 40;
        Game.pointerDown = true;
        Client.press(0);
        Client.press(0);
        Game.pointerDown = false;
        assertTrue(Game.menu.visible && !GameScreen.isAmountMode(Game.world));
    }

    @Test
    void aWorldWithAFishTypeMissingFromTheCatalogIsDropped() throws Exception {
        Decoration[] slots = Game.world.slots;
        // The world names fish type 99; it must be dropped, leaving the same slots array in place.
        Client.deliver(-7, 1001, (short) 2, -1L, 601L, (short) 99, (byte) 0, 0, 0, 0, (byte) 1, (short) 5, (byte) 0,
                0L, 0L, (short) 0, (short) 0);
        assertTrue(Game.world.slots == slots);
    }

    @Test
    void feedingNeedsAHungryFishAndOwnedFood() throws Exception {
        // A fed fish (food 5) gives the no-hungry-fish dialog, even with an empty Decoration added
        // in slot 1. A hungry fish (food 0) with the food list emptied sends the player to the
        // shop, and key 12 then leaves the menu open with no dialog.
        oneFish(1, 4, 5, 0);
        new FoodMenuAction(Game.world).run();
        assertEquals("Không có cá đói", Game.dialogText);
        Game.closeMenu();
        Game.world.slots[1] = new Decoration();
        new FoodMenuAction(Game.world).run();
        assertEquals("Không có cá đói", Game.dialogText);
        oneFish(1, 4, 0, 0);
        Catalog.getInstance().foods.removeAllElements();
        new FoodMenuAction(Game.world).run();
        assertEquals("Vui lòng mua tại cửa hàng", Game.dialogText);
        Client.press(12);
        assertTrue(Game.menu.visible && Game.dialogText == null);
    }

    @Test
    void sellingChecksTheFishThenSendsTheRequest() throws Exception {
        // The checks run in order: size 4 is too small, size 10 with food 0 is hungry, and type 9
        // is special. Only type 1 at size 10 with food 5 sends -10, whose first short is 1, and
        // marks the fish as selling.
        oneFish(1, 4, 5, 0);
        new SellFishAction(Game.world).run();
        assertEquals("Cá chưa lớn, không bán được", Game.dialogText);
        oneFish(1, 10, 0, 0);
        new SellFishAction(Game.world).run();
        assertEquals("Cá đói, không bán được", Game.dialogText);
        oneFish(9, 10, 5, 0);
        new SellFishAction(Game.world).run();
        assertEquals("Cá đặc biệt, không bán được", Game.dialogText);
        oneFish(1, 10, 5, 0);
        new SellFishAction(Game.world).run();
        assertEquals(1, Client.receive(-10).readShort());
        assertTrue(Game.world.slots[0].creature.selling);
    }

    @Test
    void sellingFromTheFishMenuLocksItUntilTheReplyAndDropsKeysMeanwhile() throws Exception {
        // The fish menu's second row sends -17 with the fish id and 0, then locks the menu while
        // the tank is busy. Key 5 pressed meanwhile is dropped, and the -17 reply unlocks and
        // hides the menu. ConfirmAction sends the id and 8 and locks tank input; key 12 pressed
        // before the next -17 reply is dropped as well.
        Game.world.selectedSlot = 0;
        Creature fish = Game.world.slots[0].creature;
        Game.world.fishMenu();
        Client.press(8);
        Client.press(5);
        DataInputStream sale = Client.receive(-17);
        assertEquals(fish.id, sale.readShort());
        assertEquals(0, sale.readShort());
        assertTrue(Game.menu.locked && Game.menu.visible && GameScreen.isBusy(Game.world));
        Client.press(5);
        Client.deliver(-17, (short) 0, (short) 0, (short) 10, (short) 10);
        assertTrue(!Game.menu.visible && !Game.menu.locked && !GameScreen.isBusy(Game.world));

        new ConfirmAction(Game.world, fish).run();
        DataInputStream confirm = Client.receive(-17);
        assertEquals(fish.id, confirm.readShort());
        assertEquals(8, confirm.readShort());
        assertTrue(Game.world.inputLocked && Game.world.awaitingReply);
        Client.press(12);
        Client.deliver(-17, (short) 0, (short) 0, (short) 10, (short) 10);
        assertTrue(!Game.world.inputLocked && !Game.menu.visible);
    }
}
