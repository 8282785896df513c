/*
 * Drives breeding end to end against the headless client. Choosing a sex opens the breeding
 * screen. Picking a male and a female, with the needed equipment owned, sends the -59 request, and
 * the answer clears the choices. The checks before sending are tested one at a time, as is the
 * shop prompt when a parent kind is missing. Each test first gets the example world delivered
 * again, with no menu open.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import main.Game;

class BreedingTest {
    @BeforeAll
    static void start() throws Exception {
        // The client starts only once, so this class shares it and its socket with the other test
        // classes.
        Client.start();
    }

    @BeforeEach
    void reloadWorld() throws Exception {
        // Handed straight to the packet handler, so it takes effect before the call returns.
        Client.deliver(-7, Client.world());
        Game.world.start();
        Game.closeMenu();
    }

    /** Owned equipment of the given ids, as the world packet's kind 4 entries. */
    private static void equipment(int... ids) {
        // Owned entries become markers that carry nothing but the given ids, so the start checks
        // see exactly these ids.
        Catalog.getInstance().items.removeAllElements();
        for (int id : ids) {
            SelectionMarker marker = new SelectionMarker();
            marker.id = id;
            Catalog.getInstance().items.addElement(marker);
        }
    }

    @Test
    void pickingBothParentsWithTheEquipmentSendsTheBreedingRequest() throws Exception {
        new ChooseFishSexAction(Game.world).run();
        assertEquals("Chọn giới tính cá", Game.dialogText);
        // The canvas loop takes the key on a later tick, hence the wait for the screen to change.
        Game.keys[5] = true;
        Client.await(() -> Game.currentScreen == BreedingScreen.getInstance());
        BreedingScreen screen = BreedingScreen.getInstance();
        assertTrue(BreedingState.getInstance().active);
        // The centre command picks the highlighted male; digit 2 then switches to tab 1 for the
        // female.
        screen.centerCommand.action.run();
        Game.digitKeys[2] = true;
        Client.await(() -> screen.selectedTab == 1);
        screen.centerCommand.action.run();
        assertEquals(1, screen.selectedMale);
        assertEquals(2, screen.selectedFemale);
        assertEquals(0, screen.highlightRowTab0);
        assertEquals(0, screen.highlightRow);

        // Ids 3, 6 and 8 pass all three equipment checks that the third test trips one by one.
        equipment(3, 6, 8);
        screen.leftCommand.action.run();
        // The request holds the male pick and then the female pick, each as a short.
        DataInputStream request = Client.receive(-59);
        assertEquals(1, request.readShort());
        assertEquals(2, request.readShort());
        // A first byte of 1 ends in the success dialog, an empty male list and a cleared male
        // pick.
        Client.deliver(-59, (byte) 1, (short) 1, (short) 2, (short) 3, (short) 4);
        assertEquals("Lai cá thành công", Game.dialogText);
        assertEquals(0, Catalog.getInstance().maleFish.size());
        assertEquals(-1, screen.selectedMale);

        // Leaving the screen returns to the tank and turns the shared breeding state off.
        screen.rightCommand.action.run();
        assertTrue(Game.currentScreen == Game.world);
        assertFalse(BreedingState.getInstance().active);
    }

    @Test
    void choosingTheSexDependsOnTheOwnedFish() throws Exception {
        // Picks are set first to show that opening the screen from the fish menu resets them to
        // -1.
        BreedingScreen screen = BreedingScreen.getInstance();
        screen.selectedMale = 1;
        screen.highlightRowTab0 = 0;
        // With no females owned, the fish menu still reaches the screen without a dialog.
        Catalog.getInstance().femaleFish.removeAllElements();
        Game.world.selectedSlot = 0;
        Game.world.fishMenu();
        Game.keys[5] = true;
        Client.await(() -> Game.currentScreen == screen);
        assertTrue(!Game.menu.visible && Game.dialogText == null);
        assertEquals(-1, screen.selectedMale);
        assertEquals(-1, screen.highlightRowTab0);
        Game.digitKeys[2] = true;
        Client.await(() -> screen.selectedTab == 1);
        // A touch 100 px right of and 40 px below the screen's corner, with the press point
        // matching, lands on row 0 of the female tab.
        Game.pointerX = screen.x + 100;
        Game.pointerY = Game.pressY = screen.y + 40;
        Game.pointerDown = true;
        // Key 0 makes the loop run one tick that handles the pointer state, and only then is
        // pointerDown cleared.
        Client.press(0);
        Game.pointerDown = false;
        assertEquals(0, screen.selectedRow);
        Game.keys[13] = true;
        Client.await(() -> Game.currentScreen == Game.world);

        // With no male fish owned, the sex choice turns into the shop prompt.
        Catalog.getInstance().maleFish.removeAllElements();
        new ChooseFishSexAction(Game.world).run();
        assertEquals("Vui lòng mua tại cửa hàng", Game.dialogText);
        // The menu is hidden afterwards so it does not carry into the next test.
        new ReturnToShopAction(new ChooseFishSexAction(Game.world)).run();
        assertEquals(0, GameState.getInstance().stage);
        assertTrue(Game.menu.visible && Game.dialogText == null);
        Game.menu.visible = false;
    }

    @Test
    void startingNeedsBothParentsAndEachPieceOfEquipment() {
        BreedingScreen screen = BreedingScreen.getInstance();
        // Reset clears both picks, so the female check fires before the male one.
        screen.reset();
        StartBreedingAction start = new StartBreedingAction(screen);
        start.run();
        assertEquals("Mời bạn chọn cá cái để lai", Game.dialogText);
        screen.selectedFemale = 2;
        start.run();
        assertEquals("Mời bạn chọn cá đực để lai", Game.dialogText);
        screen.selectedMale = 1;

        // Each set below leaves out one piece and the message names it; with nothing owned, all
        // three are named.
        equipment();
        start.run();
        assertTrue(Game.dialogText.startsWith("Cần có bình xăng,ngư thạch,máy lai"));
        equipment(6, 8);
        start.run();
        assertTrue(Game.dialogText.startsWith("Cần có bình xăng để lai"));
        equipment(1, 8);
        start.run();
        assertTrue(Game.dialogText.startsWith("Cần có ngư thạch"));
        equipment(2, 6);
        start.run();
        assertTrue(Game.dialogText.startsWith("Cần có máy lai"));
        // Going to the shop also clears the male pick.
        new ShopForBreederAction(start).run();
        assertEquals(-1, screen.selectedMale);
        assertEquals(7, GameState.getInstance().step);
        assertEquals(4, GameState.getInstance().stage);
        assertTrue(Game.menu.visible && Game.dialogText == null);
        Game.menu.visible = false;
    }
}
