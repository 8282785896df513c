/*
 * Pushes server packets into the running client with Client.deliver and checks what each one
 * changes: dialog text, stage fields and objects, button captions, and painted pixels. Pixel
 * checks paint a screen into a 240x320 image and compare single RGB values with the alpha byte
 * masked off. Every test shares the tank, so dialogs and the menu are closed before each test, and
 * clearStage resets the stage, hit effect and caption after all of them. The connection test
 * closes the client socket and counts on Client.accept to take the reconnection.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Image;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import main.Game;

class ServerPacketsTest {
    @BeforeAll
    static void start() throws Exception {
        Client.start();
    }

    /** Leaves the shared tank as the other tests expect it: no stage, no hit effect, no captions. */
    @AfterAll
    static void clearStage() {
        Game.world.stage = new Stage();
        HitEffect.visible = false;
        Game.world.buttons[1].button.caption = "";
        Game.closeMenu();
    }

    @BeforeEach
    void closeDialogs() {
        Game.closeMenu();
        Game.menu.visible = false;
    }

    /**
     * Pixels come back row by row, so the pixel at column x and row y sits at index y * 240 + x.
     */
    private static int[] paint(Screen screen) {
        Image image = Image.createImage(240, 320);
        screen.paint(image.getGraphics());
        int[] pixels = new int[240 * 320];
        image.getRGB(pixels, 0, 240, 0, 0, 240, 320);
        return pixels;
    }

    @Test
    void noticesShowTheirTitleAndText() throws Exception {
        // -2 is asserted as soon as deliver returns. -44 and -45 are awaited instead, and -45 must
        // also leave hasNotice false.
        Client.deliver(-2, "Tin", "Ngay");
        assertEquals("Tin\nNgay", Game.dialogText);
        Game.closeMenu();
        Client.deliver(-44, "Hàng đợi", "Sau");
        Client.await(() -> "Hàng đợi\nSau".equals(Game.dialogText));
        Game.closeMenu();
        Client.deliver(-45, "Bảo trì", "10h");
        Client.await(() -> "Bảo trì\n10h".equals(Game.dialogText) && !GameScreen.hasNotice);
        Game.closeMenu();

        // -55 is checked through the notice strip, not the dialog: the pixel at column 239, row 1
        // must match the expected colour.
        Client.deliver(-55, "Sự kiện", "Mai");
        Image image = Image.createImage(240, 320);
        Game.notices.paint(image.getGraphics());
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, 239, 1, 1, 1);
        assertEquals(0x102a40, pixel[0] & 0xffffff);
    }

    @Test
    void stageLoadMakesEachKindsObject() throws Exception {
        // -42 carries six shorts kept as stage.info, then an int, then a count of 10 followed by
        // one record per object: a type byte and two shorts. Types 0 and 8 become Creature, 1
        // Decoration, 2 Bubble, 3 Shell, 4 SelectionMarker and 5 Treasure; types 6, 7 and 9 become
        // a plain StageObject. The two Creature records are expected one below the sent id (5 and
        // 6 give 4 and 5). The last record's second short, 3, becomes value.
        Client.deliver(-42, (short) 1, (short) 2, (short) 3, (short) 4, (short) 5, (short) 6, 0, (short) 10,
                (byte) 0, (short) 5, (short) 1, (byte) 8, (short) 6, (short) 1, (byte) 1, (short) 2, (short) 1,
                (byte) 2, (short) 3, (short) 1, (byte) 3, (short) 4, (short) 1, (byte) 4, (short) 7, (short) 1,
                (byte) 5, (short) 8, (short) 1, (byte) 6, (short) 9, (short) 1, (byte) 7, (short) 10, (short) 1,
                (byte) 9, (short) 11, (short) 3);
        Stage stage = Game.world.stage;
        assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6 }, stage.info);
        Class[] classes = { Creature.class, Creature.class, Decoration.class, Bubble.class, Shell.class,
                SelectionMarker.class, Treasure.class, StageObject.class, StageObject.class, StageObject.class };
        int[] ids = { 4, 5, 2, 3, 4, 7, 8, 9, 10, 11 };
        int[] types = { 0, 8, 1, 2, 3, 4, 5, 6, 7, 9 };
        for (int i = 0; i < classes.length; i++) {
            StageObject o = (StageObject) stage.objects.elementAt(i);
            assertSame(classes[i], o.getClass());
            assertEquals(ids[i], o.id);
            assertEquals(types[i], o.type);
        }
        assertEquals(3, ((StageObject) stage.objects.elementAt(9)).value);

        // A -9 packet of the same layout with a count of 1 leaves exactly one object, so it
        // replaces the list rather than adding to it.
        Client.deliver(-9, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, 0, (short) 1, (byte) 5,
                (short) 1, (short) 1);
        assertEquals(1, stage.objects.size());
    }

    @Test
    void stagePacketsSetWhatTheStageDraws() throws Exception {
        Stage stage = Game.world.stage;
        // -61 stores two of its values under the first short as the key: id 2 maps to {200, 250},
        // and the zero between them is not kept.
        Client.deliver(-61, (short) 2, (short) 200, (short) 0, (short) 250);
        assertArrayEquals(new int[] { 200, 250 }, (int[]) stage.positions.get(new Integer(2)));
        Client.deliver(-28, (short) 3);
        Client.deliver(-26, (short) 4);
        Client.deliver(-20);
        assertEquals(-1, stage.selected);
        assertEquals(-1, stage.focus);

        // lastSelected is set to 9 beforehand so the test can see -24 reset it to 0 while setting
        // the caption and leaving the button ready but not enabled.
        Creature.lastSelected = 9;
        Client.deliver(-24, (short) 1, "Bắn");
        StageButton button = Game.world.buttons[1].button;
        assertEquals("Bắn", button.caption);
        assertTrue(button.ready && !button.enabled && Creature.lastSelected == 0);

        // The four shorts 10, 220, 40, 100 end up in rect as {10, 220, 100, 40}, with the last two
        // swapped.
        Client.deliver(-17, (short) 10, (short) 220, (short) 40, (short) 100);
        assertArrayEquals(new int[] { 10, 220, 100, 40 }, stage.rect);
        Client.deliver(-15, (short) 140, (short) 200, 33, (short) 2, (byte) 1);
        Client.deliver(-11, 1234);
        // After -15 and -11 the painted tank is sampled at column 239, row 44 and at column 132,
        // row 192.
        int[] pixels = paint(Game.world);
        assertEquals(0x102a40, pixels[44 * 240 + 239] & 0xffffff);
        assertEquals(0xff8000, pixels[192 * 240 + 132] & 0xffffff);

        Client.deliver(-34, 1, "Tiêu đề", "Nội dung");
        assertEquals("Tiêu đề\nNội dung", Game.dialogText);
    }

    @Test
    void branchesReadOnlyTheirOwnFields() throws Exception {
        Stage stage = Game.world.stage;
        // -19 starts with a branch byte. Byte 0 takes one more byte into step. Byte 1 takes a byte
        // and three ints, the second of which becomes phaseSecond. After a byte of 2, phase reads
        // 1.
        Client.deliver(-19, (byte) 0, (byte) 5);
        assertEquals(0, stage.phase);
        assertEquals(5, stage.step);
        Client.deliver(-19, (byte) 1, (byte) 3, 40, 90, 0);
        assertEquals(90, stage.phaseSecond);
        Client.deliver(-19, (byte) 2, (byte) 9, 1, 2, 3);
        assertEquals(1, stage.phase);

        // -12 with a first byte of 0 sets turnValue from its short. With 1 it sets turn and
        // turnPlayer and resets turnValue to 0. A first byte of 5 leaves turn as it was.
        Client.deliver(-12, (byte) 0, (byte) 2, (short) 30);
        assertEquals(30, stage.turnValue);
        Client.deliver(-12, (byte) 1, (byte) 3);
        assertEquals(1, stage.turn);
        assertEquals(3, stage.turnPlayer);
        assertEquals(0, stage.turnValue);
        Client.deliver(-12, (byte) 5, (byte) 4);
        assertEquals(1, stage.turn);

        Client.deliver(-59, (byte) 0, (short) 1, (short) 2);
        assertNotNull(Game.dialogText);
    }

    @Test
    void lostConnectionOffersARetryThatConnectsAndLogsInAgainAndFailedConnectTheNetworkMessage() throws Exception {
        // login is cleared first, so the check after Client.accept can only pass on a login sent
        // over the new connection. Key 12 answers the lost-connection dialog with a retry.
        Client.login = null;
        Client.socket.close();
        Client.await(() -> "Mất kết nối".equals(Game.dialogText));
        Game.keys[12] = true;
        Client.accept();
        assertArrayEquals(new String[] { "player1", "secret", "1.0.0" }, Client.login);
        PacketHandler.getInstance().onConnectionFailed();
        assertTrue(Game.dialogText.startsWith("Không thể kết nối"));
    }

    /** The guide's text rows, inside its panel. */
    private static int[] guideText() {
        int[] pixels = paint(GuideScreen.instance);
        int[] text = new int[160 * 180];
        for (int row = 0; row < 160; row++) {
            System.arraycopy(pixels, (40 + row) * 240 + 30, text, row * 180, 180);
        }
        return text;
    }

    @Test
    void guideScrollsAndClosesToTheScreenUnderneath() throws Exception {
        Screen under = Game.currentScreen;
        new ExitAction(null).run();
        Game.keys[8] = true;
        Client.await(() -> !Game.keys[8]);
        Game.keys[5] = true;
        Client.await(() -> Game.currentScreen == GuideScreen.instance);
        int[] first = guideText();
        // Two paints with no input must match, so the difference awaited next comes from key 8
        // scrolling. Key 13 then closes the guide back to the screen that was open before it.
        assertArrayEquals(first, guideText());
        Game.keys[8] = true;
        Client.await(() -> !Arrays.equals(first, guideText()));
        Game.keys[13] = true;
        Client.await(() -> Game.currentScreen == under);
    }
}
