/*
 * Decodes server packets for the fish world client and turns each one into calls on the game
 * screen, the player profile, the catalog and notices. onMessage switches on the packet's type
 * code and reads that type's fields from the packet input in a fixed order. Most cases build lists
 * of players, stage objects, stats or catalog entries and hand them to GameScreen, Catalog or
 * Game.world in one call at the end. Catalog updates go through the private read helpers and then
 * a commit call on Catalog. Connection failure and disconnect are reported through the other two
 * callbacks.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import main.FishWorldMidlet;
import main.Game;

/**
 * Receives packets and connection events as a PacketListener. A single shared instance is reached
 * through getInstance.
 */
public final class PacketHandler implements PacketListener {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static PacketHandler instance = null;

    /**
     * Cleared to null when a packet of type 0 arrives.
     */
    private GameConnection connection;
    /**
     * Written only while a type -40 packet is read, then passed on to showResult.
     */
    private int retryCount;

    /**
     * Lazy singleton accessor. The first call builds the handler and later calls return that same
     * object.
     */
    public static PacketHandler getInstance() {
        if (instance == null) {
            instance = new PacketHandler();
        }
        return instance;
    }

    /**
     * Each case consumes its fields in the exact order the server wrote them, because every read
     * advances the shared input. Skipping or reordering a read shifts every later field. An
     * IOException from any read is printed at the end of the method and the rest of that case is
     * dropped. Other exceptions are not caught here.
     */
    public final void onMessage(DataPacket packet) {
        try {
            // Cases run only for negative type codes, apart from 0. Any other value reaches the
            // default branch and returns without reading.
            switch (packet.type) {
                case -61 -> {
                    short objectId = packet.getInput().readShort();
                    short x = packet.getInput().readShort();
                    // The third short is read only to keep the stream aligned. Its value is not
                    // used.
                    packet.getInput().readShort();
                    short y = packet.getInput().readShort();
                    GameScreen.getInstance().setPosition(objectId, x, y);
                }

                case -60 -> {
                    // A single short location index is passed to the static
                    // GameScreen.selectLocation.
                    short location = packet.getInput().readShort();
                    GameScreen.selectLocation(location);
                }

                case -59 -> {
                    byte mode = packet.getInput().readByte();
                    short fromX = packet.getInput().readShort();
                    short fromY = packet.getInput().readShort();
                    // Mode 0 carries only a start point, so -1, -1 stands in for the end point and
                    // no more shorts are read. Any other mode reads a further two shorts.
                    if (mode == 0) {
                        GameScreen.getInstance().setPath(fromX, fromY, -1, -1, mode);
                    } else {
                        short toX = packet.getInput().readShort();
                        short toY = packet.getInput().readShort();
                        GameScreen.getInstance().setPath(fromX, fromY, toX, toY, mode);
                    }
                }

                case -55 -> {
                    var str1 = packet.getInput().readUTF();
                    var str2 = packet.getInput().readUTF();

                    // Both strings are read before posting, in the order they came on the wire.
                    NoticeManager.getInstance().post(str1, str2);
                }

                case -54 -> {
                    // The menu is closed before the amounts are read. The gained amount goes to
                    // pending slot 0 and the spent amount is taken from slot 1.
                    Game.closeMenu();
                    int gained = packet.getInput().readInt();
                    int spent = packet.getInput().readInt();
                    FishWorldMidlet.m_myPlayerInfo.addPending(gained, 0);
                    FishWorldMidlet.m_myPlayerInfo.subtractPending(spent, 1);
                }

                case -53 -> {
                    byte result = packet.getInput().readByte();
                    // A result of 0 shows an error and reads nothing more. Any other byte value
                    // means three strings and a count byte follow.
                    if (result == 0) {
                        Game.showMessage("Có lỗi xảy ra trong quá trình cập nhật thông tin");
                    } else {
                        FishWorldMidlet.m_myPlayerInfo.text = packet.getInput().readUTF();
                        FishWorldMidlet.m_myPlayerInfo.extra = packet.getInput().readUTF();
                        FishWorldMidlet.m_myPlayerInfo.note = packet.getInput().readUTF();
                        FishWorldMidlet.m_myPlayerInfo.count = packet.getInput().readByte();
                        Game.showMessage("Thông tin cá nhân của bạn đã được cập nhật");
                    }
                }

                case -52 -> {
                    // Room listing: a room id, then playerCount records of id, name, count byte,
                    // level, two money ints, index, enabled flag, extra text and score.
                    short roomId = packet.getInput().readShort();
                    short playerCount = packet.getInput().readShort();
                    Vector players = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        PlayerInfo player = new PlayerInfo();
                        player.id = packet.getInput().readInt();
                        player.name = packet.getInput().readUTF();
                        player.count = packet.getInput().readByte();
                        player.level = packet.getInput().readInt();
                        // For example, a level of 12 gives the text "Lv 12".
                        player.levelText = "Lv " + player.level;
                        player.money[0] = packet.getInput().readInt();
                        player.money[1] = packet.getInput().readInt();
                        // The server sends a one-based index. A wire value of 1 is stored as index
                        // 0.
                        player.index = packet.getInput().readInt() - 1;
                        player.enabled = packet.getInput().readBoolean();
                        player.extra = packet.getInput().readUTF();
                        player.score = packet.getInput().readInt();
                        players.addElement(player);
                    }
                    // The room id is set on the screen before setPlayers receives the list.
                    GameScreen.getInstance().roomId = roomId;
                    GameScreen.getInstance().setPlayers(players);
                }

                // One string is read and shown as a plain message.
                case -50 -> Game.showMessage(packet.getInput().readUTF());

                case -45 -> {
                    GameScreen.noticeTitle = packet.getInput().readUTF();
                    GameScreen.noticeText = packet.getInput().readUTF();
                    // The flag is raised only after both strings are read, so a failed read leaves
                    // hasNotice unchanged.
                    GameScreen.hasNotice = true;
                }

                case -44 -> {
                    var str1 = packet.getInput().readUTF();
                    var str2 = packet.getInput().readUTF();

                    // Unlike -2, this adds the notice through addNotice instead of showing it at
                    // once.
                    Game.notices.addNotice(str1, str2);
                }

                // Types -42 and -9 share one layout: six shorts for loadStage, one ignored int,
                // then a counted object list.
                case -42, -9 -> {
                    short first = packet.getInput().readShort();
                    short second = packet.getInput().readShort();
                    short third = packet.getInput().readShort();
                    short fourth = packet.getInput().readShort();
                    short fifth = packet.getInput().readShort();
                    short sixth = packet.getInput().readShort();
                    // The int is read only to reach the object count.
                    packet.getInput().readInt();
                    short objectCount = packet.getInput().readShort();
                    Vector objects = new Vector();
                    // Each object is a kind byte, an id short and a value short, so 5 bytes per
                    // object. Ten objects take 50 bytes.
                    for (int i = 0; i < objectCount; i++) {
                        byte kind = packet.getInput().readByte();
                        short objectId = packet.getInput().readShort();
                        StageObject entry;
                        switch (kind) {
                            case 0, 8 -> {
                                entry = new Creature();
                                // Creature ids arrive one higher than stored. Wire id 5 becomes id
                                // 4.
                                objectId--;
                            }
                            case 1 -> entry = new Decoration();
                            // Bubble takes the id in its constructor, and the same id is then
                            // written to entry.id below.
                            case 2 -> entry = new Bubble(objectId);
                            case 3 -> entry = new Shell();
                            case 4 -> entry = new SelectionMarker();
                            case 5 -> entry = new Treasure();
                            case 6 -> entry = new StageObject();
                            case 7 -> {
                                // The created Trap is discarded; kind 7 is stored as a plain
                                // StageObject, the same as kinds 6 and unknown kinds.
                                new Trap();
                                entry = new StageObject();
                            }
                            default -> entry = new StageObject();
                        }
                        // The original kind is kept in type even when the entry fell back to
                        // StageObject, so consumers can still tell kinds 6, 7 and unknown kinds apart.
                        entry.type = (short) kind;
                        entry.id = objectId;
                        // The value short is read only after the kind-specific object exists,
                        // matching its place in the record.
                        entry.value = packet.getInput().readShort();
                        // Creatures are reset to state 0 and kind 2 before init runs, so init sees
                        // these values and not its defaults.
                        if (entry instanceof Creature) {
                            ((Creature) entry).state = 0;
                            ((Creature) entry).kind = 2;
                            ((Creature) entry).init();
                        }
                        objects.addElement(entry);
                    }
                    // The six leading shorts and the built list go to the screen in one call.
                    GameScreen.getInstance().loadStage(first, second, third, fourth, fifth, sixth, objects);
                }

                case -41 -> {
                    // The leading short is skipped. The centre follows as two ints.
                    packet.getInput().readShort();
                    int x = packet.getInput().readInt();
                    int y = packet.getInput().readInt();
                    GameScreen.getInstance().setCenter(x, y);
                }

                case -40 -> {
                    byte result = packet.getInput().readByte();
                    // A result of -1 carries no further fields. Any other value carries five ints,
                    // an object list, a flag, a stat list and a trailing int.
                    if (result != -1) {
                        int first = packet.getInput().readInt();
                        int second = packet.getInput().readInt();
                        int third = packet.getInput().readInt();
                        int fourth = packet.getInput().readInt();
                        int fifth = packet.getInput().readInt();
                        short objectCount = packet.getInput().readShort();
                        Vector objects = new Vector();
                        for (int i = 0; i < objectCount; i++) {
                            byte kind = packet.getInput().readByte();
                            short objectId = packet.getInput().readShort();
                            StageObject entry;
                            switch (kind) {
                                case 0, 8 -> {
                                    entry = new Creature();
                                    objectId--;
                                }
                                case 1 -> entry = new Decoration();
                                case 2 -> entry = new Bubble(objectId);
                                case 3 -> entry = new Shell();
                                case 4 -> entry = new SelectionMarker();
                                case 5 -> entry = new Treasure();
                                case 6 -> entry = new StageObject();
                                case 7 -> {
                                    // Kind 7 is handled as in the -42 list: a Trap is constructed,
                                    // but the entry stored is a plain StageObject.
                                    new Trap();
                                    entry = new StageObject();
                                }
                                default -> entry = new StageObject();
                            }
                            entry.type = (short) kind;
                            entry.id = objectId;
                            entry.value = packet.getInput().readShort();
                            if (entry instanceof Creature) {
                                ((Creature) entry).state = 0;
                                ((Creature) entry).kind = 2;
                                ((Creature) entry).init();
                            }
                            objects.addElement(entry);
                        }
                        // The boolean and stat count come after the whole object list. The object
                        // loop must therefore finish before these reads.
                        boolean flag = packet.getInput().readBoolean();
                        short statCount = packet.getInput().readShort();
                        Vector stats = new Vector();
                        for (int i = 0; i < statCount; i++) {
                            // Each stat is a type byte, a name string, a current-value short and a
                            // string handed to setValue.
                            StatBarItem stat = new StatBarItem();
                            stat.type = (short) packet.getInput().readByte();
                            stat.name = packet.getInput().readUTF();
                            stat.currentValue = packet.getInput().readShort();
                            stat.setValue(packet.getInput().readUTF());
                            stats.addElement(stat);
                        }
                        // the value read here is always replaced by 5
                        try {
                            retryCount = packet.getInput().readInt();
                        } catch (Throwable ignored) {
                        } finally {
                            retryCount = 5;
                        }
                        GameScreen.getInstance().showResult(result, first, second, third, fourth, fifth, objects, flag,
                                stats, retryCount);
                    } else {
                        // The failure path passes zeros, nulls and false so showResult gets a full
                        // argument list without reading anything.
                        GameScreen.getInstance().showResult(result, 0, 0, 0, 0, 0, null, false, null, 0);
                    }
                }

                case -39 -> {
                    // Each alert is only a name, wrapped in a StageObject so GameScreen.showAlerts
                    // receives the same element type as other lists.
                    short alertCount = packet.getInput().readShort();
                    Vector alerts = new Vector();
                    for (int i = 0; i < alertCount; i++) {
                        StageObject alert = new StageObject();
                        alert.name = packet.getInput().readUTF();
                        alerts.addElement(alert);
                    }
                    GameScreen.showAlerts(alerts);
                }

                case -38 -> {
                    String message = packet.getInput().readUTF();
                    // Admin text enters the chat log with sender id -9999 and the name "Admin". A
                    // separate counter of admin messages is then raised by one.
                    ChatLog.getInstance().addMessage(-9999, "Admin", message);
                    GameScreen.adminMessages++;
                }

                case -37 -> {
                    // The tab byte and int value go straight to setTab.
                    byte tab = packet.getInput().readByte();
                    int value = packet.getInput().readInt();
                    GameScreen.getInstance().setTab(tab, value);
                }

                case -36 -> {
                    Vector lines = new Vector();
                    // This type has no count field and reads records until available reports no
                    // bytes left. Each record is three strings.
                    while (packet.getInput().available() > 0) {
                        TextItem line = new TextItem();
                        line.label = packet.getInput().readUTF();
                        line.secondaryText = packet.getInput().readUTF();
                        line.tertiaryText = packet.getInput().readUTF();
                        lines.addElement(line);
                    }
                    GameScreen.getInstance().setChatLines(lines);
                }

                case -35 -> {
                    // This player layout differs from -52: there is no count byte, enabled comes
                    // before index, and there is no extra text or score.
                    short playerCount = packet.getInput().readShort();
                    Vector players = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        PlayerInfo player = new PlayerInfo();
                        player.id = packet.getInput().readInt();
                        player.name = packet.getInput().readUTF();
                        player.level = packet.getInput().readInt();
                        // This list uses "LV " in upper case. For example, level 7 gives "LV 7".
                        player.levelText = "LV " + player.level;
                        player.money[0] = packet.getInput().readInt();
                        player.money[1] = packet.getInput().readInt();
                        player.enabled = packet.getInput().readBoolean();
                        player.index = packet.getInput().readInt() - 1;
                        // Disabled players are read to keep the stream aligned, but they are left
                        // out of the list given to updatePlayers.
                        if (player.enabled) {
                            players.addElement(player);
                        }
                    }
                    GameScreen.getInstance().updatePlayers(players);
                }

                case -34 -> {
                    // Dialog id, title and text are read in that order and passed to the static
                    // showDialog.
                    int dialogId = packet.getInput().readInt();
                    String title = packet.getInput().readUTF();
                    String text = packet.getInput().readUTF();
                    GameScreen.showDialog(dialogId, title, text);
                }

                case -32 -> {
                    // A single player record without a count byte or index. enabled is set to true
                    // here, not read.
                    PlayerInfo player = new PlayerInfo();
                    player.id = packet.getInput().readInt();
                    player.name = packet.getInput().readUTF();
                    player.level = packet.getInput().readInt();
                    player.levelText = "Lv " + player.level;
                    player.money[0] = packet.getInput().readInt();
                    player.money[1] = packet.getInput().readInt();
                    player.score = packet.getInput().readInt();
                    player.enabled = true;
                    GameScreen.getInstance().addPlayer(player);
                }

                case -30 -> {
                    PlayerInfo player = new PlayerInfo();
                    player.id = packet.getInput().readInt();
                    player.name = packet.getInput().readUTF();
                    player.level = packet.getInput().readInt();
                    player.levelText = "Lv " + player.level;
                    player.money[0] = packet.getInput().readInt();
                    player.money[1] = packet.getInput().readInt();
                    // The flag comes between the money and the score. It is passed to showPlayer
                    // and is not stored on the player.
                    boolean flag = packet.getInput().readBoolean();
                    player.score = packet.getInput().readInt();
                    GameScreen.showPlayer(player, flag);
                }

                case -29 -> {
                    // A single stage byte is passed to setStage.
                    byte stage = packet.getInput().readByte();
                    GameScreen.getInstance().setStage(stage);
                }

                case -28 -> {
                    // The short is passed unchanged to setSelected.
                    short selected = packet.getInput().readShort();
                    GameScreen.getInstance().setSelected(selected);
                }

                case -26 -> {
                    // The short is passed unchanged to setFocus.
                    short focus = packet.getInput().readShort();
                    GameScreen.getInstance().setFocus(focus);
                }

                case -24 -> {
                    // The index read here selects an entry of the screen's buttons array, so it
                    // must lie inside that array. The caption is replaced, the button is disabled
                    // and reset, and Creature.lastSelected is set to 0.
                    short index = packet.getInput().readShort();
                    GameScreen.getInstance().buttons[index].button.caption = packet.getInput().readUTF();
                    GameScreen.getInstance().buttons[index].button.enabled = false;
                    Creature.lastSelected = 0;
                    GameScreen.getInstance().buttons[index].button.timer = 0;
                    GameScreen.getInstance().buttons[index].button.ready = true;
                }

                case -23 -> {
                    // Two short coordinates and an int value go to setValueAt.
                    short x = packet.getInput().readShort();
                    short y = packet.getInput().readShort();
                    int value = packet.getInput().readInt();
                    GameScreen.getInstance().setValueAt(x, y, value);
                }

                case -21 -> {
                    byte slot = packet.getInput().readByte();
                    int amount = packet.getInput().readInt();
                    // A positive amount is added; zero or negative amounts go to subtractPending with
                    // the sign flipped, so -30 subtracts 30 and 0 subtracts 0.
                    if (amount > 0) {
                        FishWorldMidlet.m_myPlayerInfo.addPending(amount, slot);
                    } else {
                        FishWorldMidlet.m_myPlayerInfo.subtractPending(-amount, slot);
                    }
                }

                // This type has no payload, so nothing is read before clearSelection.
                case -20 -> GameScreen.getInstance().clearSelection();

                case -19 -> {
                    // Phase 0 has only the two bytes. Phase 1 adds three ints, the last of which
                    // is ignored.
                    byte phase = packet.getInput().readByte();
                    byte step = packet.getInput().readByte();
                    if (phase == 0) {
                        GameScreen.getInstance().setPhase(phase, step, 0, 0);
                    } else {
                        if (phase != 1) {
                            // Phases other than 0 and 1 leave the method without calling setPhase
                            // or reading the remaining bytes.
                            return;
                        }
                        int first = packet.getInput().readInt();
                        int second = packet.getInput().readInt();
                        packet.getInput().readInt();
                        GameScreen.getInstance().setPhase(phase, step, first, second);
                    }
                }

                case -17 -> {
                    // Four shorts are read in the order x, y, width, height before setRect is
                    // called.
                    short x = packet.getInput().readShort();
                    short y = packet.getInput().readShort();
                    short width = packet.getInput().readShort();
                    short height = packet.getInput().readShort();
                    GameScreen.getInstance().setRect(x, y, height, width);
                }

                case -16 -> {
                    // The string comes first, then a kind byte and two ints, all passed to the
                    // static showMessage.
                    String message = packet.getInput().readUTF();
                    byte kind = packet.getInput().readByte();
                    int first = packet.getInput().readInt();
                    int second = packet.getInput().readInt();
                    GameScreen.showMessage(message, kind, first, second);
                }

                case -15 -> {
                    // Read order is x, y, value int, cell short, then mode byte. The arguments are
                    // then passed to setCell.
                    short x = packet.getInput().readShort();
                    short y = packet.getInput().readShort();
                    int value = packet.getInput().readInt();
                    short cell = packet.getInput().readShort();
                    byte mode = packet.getInput().readByte();
                    GameScreen.getInstance().setCell(x, value, y, cell, mode);
                }

                case -14 -> {
                    // In this type the marker short and mode byte come before the int value. In
                    // -15 the int comes right after the coordinates.
                    short x = packet.getInput().readShort();
                    short y = packet.getInput().readShort();
                    short marker = packet.getInput().readShort();
                    byte mode = packet.getInput().readByte();
                    int value = packet.getInput().readInt();
                    GameScreen.setMarker(x, y, marker, mode, value);
                }

                case -13 -> {
                    // The slot byte and int value are passed to setSlot.
                    byte slot = packet.getInput().readByte();
                    int value = packet.getInput().readInt();
                    GameScreen.getInstance().setSlot(slot, value);
                }

                case -12 -> {
                    // Turn 0 carries an extra short value. Turn 1 passes 0 in its place. Any other
                    // turn returns without calling setTurn.
                    byte turn = packet.getInput().readByte();
                    byte player = packet.getInput().readByte();
                    if (turn == 0) {
                        short value = packet.getInput().readShort();
                        GameScreen.getInstance().setTurn(turn, player, value);
                    } else {
                        if (turn != 1) {
                            return;
                        }
                        GameScreen.getInstance().setTurn(turn, player, 0);
                    }
                }

                case -11 -> {
                    // A single int score is passed to setScore.
                    int score = packet.getInput().readInt();
                    GameScreen.getInstance().setScore(score);
                }

                case -10 -> {
                    // The target short and two int coordinates are used. The trailing int is read
                    // and ignored.
                    short target = packet.getInput().readShort();
                    int x = packet.getInput().readInt();
                    int y = packet.getInput().readInt();
                    packet.getInput().readInt();
                    GameScreen.getInstance().setTarget(target, x, y);
                }

                // Same object-list layout as -42 except kind 7 falls to the default StageObject
                // without creating a Trap, and the stat count is a byte.
                case -8 -> {
                    // Four leading shorts are read here, against six in -42.
                    short first = packet.getInput().readShort();
                    short second = packet.getInput().readShort();
                    short third = packet.getInput().readShort();
                    short fourth = packet.getInput().readShort();
                    short objectCount = packet.getInput().readShort();
                    Vector objects = new Vector();
                    for (int i = 0; i < objectCount; i++) {
                        byte kind = packet.getInput().readByte();
                        short objectId = packet.getInput().readShort();
                        StageObject entry;
                        switch (kind) {
                            case 0, 8 -> {
                                entry = new Creature();
                                objectId--;
                            }
                            case 1 -> entry = new Decoration();
                            case 2 -> entry = new Bubble(objectId);
                            case 3 -> entry = new Shell();
                            case 4 -> entry = new SelectionMarker();
                            case 5 -> entry = new Treasure();
                            case 6 -> entry = new StageObject();
                            default -> entry = new StageObject();
                        }
                        entry.type = (short) kind;
                        entry.id = objectId;
                        entry.value = packet.getInput().readShort();
                        if (entry instanceof Creature) {
                            ((Creature) entry).state = 0;
                            ((Creature) entry).kind = 2;
                            ((Creature) entry).init();
                        }
                        objects.addElement(entry);
                    }

                    // The count is a signed byte widened to short, so at most 127 stats are read.
                    // A byte of 0xFF becomes -1 and the loop runs zero times.
                    short statCount = (short) packet.getInput().readByte();
                    Vector stats = new Vector();
                    for (int i = 0; i < statCount; i++) {
                        StatBarItem stat = new StatBarItem();
                        stat.type = (short) packet.getInput().readByte();
                        stat.name = packet.getInput().readUTF();
                        stat.currentValue = packet.getInput().readShort();
                        stat.setValue(packet.getInput().readUTF());
                        stats.addElement(stat);
                    }

                    // The static setScene takes the stats list second, between the first and
                    // second header shorts.
                    GameScreen.setScene(first, stats, second, third, fourth, objects);
                }

                case -7 -> {
                    // The saved flag is cleared before any field is read, so it stays false even
                    // if parsing fails later.
                    PlayerInfo.isSaved = false;
                    int ownerId = packet.getInput().readInt();
                    short decorationCount = packet.getInput().readShort();
                    // One slot per decoration. A slot stays null when the record is empty.
                    Decoration[] decorations = new Decoration[decorationCount];

                    for (int i = 0; i < decorationCount; i++) {
                        decorations[i] = new Decoration();
                        // The long id is narrowed to its low 32 bits. A wire value of -1 stays -1,
                        // which marks an empty slot.
                        decorations[i].id = (int) packet.getInput().readLong();
                        short fishTypeId;
                        // Because of short-circuit evaluation, the fish type short is read only
                        // when the id is not -1. An empty slot therefore takes 8 bytes on the wire
                        // instead of 10.
                        if (decorations[i].id != -1 && (fishTypeId = packet.getInput().readShort()) != -1) {
                            // A parsing error for one fish, including a type missing from the
                            // catalog, drops the rest of the packet, as the stream is then
                            // misaligned for the remaining fields.
                            try {
                                short variant = (short) packet.getInput().readByte();
                                FishType fishType = Catalog.getInstance().findFishType(fishTypeId, variant);
                                // The creature is built from the catalog type's id, its slot
                                // position i and the variant byte.
                                decorations[i].creature = new Creature(fishType.id, i, variant);
                                // The catalog depth fills both minLevel and kind, and the weight
                                // is used as maxLevel.
                                decorations[i].creature.minLevel = fishType.depth;
                                decorations[i].creature.kind = fishType.depth;
                                decorations[i].creature.maxLevel = fishType.weight;
                                decorations[i].creature.cost = fishType.chance;
                                decorations[i].creature.name = fishType.name;
                                // The size int is kept for setSize. The next two ints are read
                                // only to skip them.
                                int size = packet.getInput().readInt();
                                packet.getInput().readInt();
                                packet.getInput().readInt();
                                decorations[i].creature.dir = (short) packet.getInput().readByte();
                                decorations[i].creature.speed = fishType.power;
                                // setSize runs after speed is copied from the type's power. The hp
                                // and flag fields read below are set before init.
                                decorations[i].creature.setSize(size);
                                decorations[i].creature.hp = packet.getInput().readShort();
                                decorations[i].creature.flag = packet.getInput().readByte();
                                decorations[i].creature.init();
                                // Only fish types 35, 36 and 37 carry an extra target short after
                                // the flag byte.
                                if (fishTypeId == 35 || fishTypeId == 36 || fishTypeId == 37) {
                                    short target = packet.getInput().readShort();
                                    decorations[i].creature.setTarget(target);
                                }
                            } catch (Exception e) {
                                // Wrapping as IOException lets the outer handler print it and stop
                                // this packet.
                                throw new IOException(e.toString());
                            }
                        } else {
                            // The slot is set to null explicitly, including when the id was valid
                            // but the fish type was -1.
                            decorations[i] = null;
                        }
                    }

                    // Each bubble is an item id short, a byte and a boolean. The byte and boolean
                    // are skipped, and the value is fixed at 1.
                    short bubbleCount = packet.getInput().readShort();
                    Vector bubbles = new Vector();
                    for (int i = 0; i < bubbleCount; i++) {
                        short itemId = packet.getInput().readShort();
                        Bubble bubble = new Bubble(itemId);
                        // The item id must already exist in the catalog, since its name is read
                        // straight from findItem's result.
                        bubble.name = Catalog.getInstance().findItem(itemId).name;
                        packet.getInput().readByte();
                        packet.getInput().readBoolean();
                        bubble.value = 1;
                        bubbles.addElement(bubble);
                    }

                    // The first long goes to world.load unchanged. The second is narrowed to a
                    // short there.
                    long firstValue = packet.getInput().readLong();
                    long secondValue = packet.getInput().readLong();
                    short shellCount = packet.getInput().readShort();
                    Shell[] shells = new Shell[shellCount];

                    for (int i = 0; i < shellCount; i++) {
                        short questId = packet.getInput().readShort();
                        // A quest id of -1 leaves the slot null and reads nothing more for it.
                        // Otherwise an int value and a mode byte follow.
                        if (questId != -1) {
                            Quest quest = Catalog.getInstance().findQuest(questId);
                            shells[i] = new Shell(quest, i);
                            int shellValue = packet.getInput().readInt();
                            shells[i].setValue(shellValue);
                            shells[i].mode = packet.getInput().readByte();
                            // The received mode is also kept as savedMode before apply is called.
                            shells[i].savedMode = shells[i].mode;
                            shells[i].apply();
                        }
                    }

                    // The owned-object list is present only when the packet describes the local
                    // player's own world. For any other owner, the packet ends after the shells.
                    if (ownerId == FishWorldMidlet.m_myPlayerInfo.id) {
                        short ownedCount = packet.getInput().readShort();
                        Vector owned = new Vector();

                        for (int i = 0; i < ownedCount; i++) {
                            StageObject entry = null;
                            // Here kind 6 maps to Shell and kind 7 to a real Trap, unlike the
                            // stage lists. A Bubble gets the kind value itself as its constructor
                            // argument.
                            short kind = (short) packet.getInput().readByte();

                            switch (kind) {
                                case 0 -> entry = new Creature();
                                case 1 -> {
                                    Decoration decoration = new Decoration();
                                    entry = decoration;
                                    decoration.creature = null;
                                }
                                case 2 -> entry = new Bubble(kind);
                                case 3 -> entry = new Shell();
                                case 4 -> entry = new SelectionMarker();
                                case 5 -> entry = new Treasure();
                                case 6 -> entry = new Shell();
                                case 7 -> entry = new Trap();
                                case 8 -> entry = new Creature();
                                default -> {
                                }
                            }

                            entry.type = kind;
                            // Owned entries carry a short id and an int value. The stage lists use
                            // a short value instead.
                            entry.id = packet.getInput().readShort();
                            entry.value = packet.getInput().readInt();
                            // When the player's index is 2, an entry of kind 7 with id 3 has its
                            // value lowered by one. A value of 1 then becomes 0 and is filtered
                            // out below.
                            if (kind == 7 && entry.id == FishWorldMidlet.m_myPlayerInfo.index + 1) {
                                entry.value--;
                            }

                            // Only entries with a positive id and a positive value reach the
                            // catalog. Id 0 or a used-up value of 0 is dropped.
                            if (entry.id > 0 && entry.value > 0) {
                                owned.addElement(entry);
                            }
                        }

                        // The catalog is refreshed before the owned list replaces its creatures.
                        Catalog.getInstance().refresh();
                        Catalog.getInstance().setCreatures(owned);
                    }

                    // The second long is cut to 16 bits. For example, 70000 becomes 4464. The
                    // world is loaded with all parsed parts and then started.
                    Game.world.load(ownerId, decorations, bubbles, shells, (short) secondValue, firstValue);
                    Game.world.start();
                }

                case -6 -> {
                    // This player layout puts score before the extra text, the reverse of -52, and
                    // has no room id.
                    short playerCount = packet.getInput().readShort();
                    Vector players = new Vector();
                    for (int i = 0; i < playerCount; i++) {
                        PlayerInfo player = new PlayerInfo();
                        player.id = packet.getInput().readInt();
                        player.name = packet.getInput().readUTF();
                        player.count = packet.getInput().readByte();
                        player.level = packet.getInput().readInt();
                        player.levelText = "Lv " + player.level;
                        player.money[0] = packet.getInput().readInt();
                        player.money[1] = packet.getInput().readInt();
                        player.enabled = packet.getInput().readBoolean();
                        player.index = packet.getInput().readInt() - 1;
                        player.score = packet.getInput().readInt();
                        player.extra = packet.getInput().readUTF();
                        players.addElement(player);
                    }

                    GameScreen.getInstance().setOnlinePlayers(players);
                }

                /**
                 * Update catalog.
                 */
                case -5 -> {
                    // The byte selects which catalog section follows. Each branch reads one
                    // section and then commits it.
                    var updateType = (short) packet.getInput().readByte();
                    switch (updateType) {
                        case 0 -> {
                            readFishTypes(packet);
                            // Type 0 fills fish types and then calls commitTreasures, the same
                            // commit used by type 8.
                            Catalog.getInstance().commitTreasures();
                        }
                        case 1 -> {
                            readBadges(packet);
                            Catalog.getInstance().commitBadges();
                        }
                        case 2 -> {
                            readBuildings(packet);
                            Catalog.getInstance().commitBuildings();
                        }
                        case 3 -> {
                            readQuests(packet);
                            Catalog.getInstance().commitQuests();
                        }
                        case 4 -> {
                            readHooks(packet);
                            Catalog.getInstance().commitHooks();
                        }
                        case 5 -> {
                            readLures(packet);
                            Catalog.getInstance().commitLures();
                        }
                        case 6 -> {
                            readItems(packet);
                            Catalog.getInstance().commitItems();
                        }
                        case 7 -> {
                            readBonuses(packet);
                            Catalog.getInstance().commitBonuses();
                        }
                        case 8 -> {
                            readTreasures(packet);
                            Catalog.getInstance().commitTreasures();
                        }
                        default -> {
                        }
                    }

                    // The updating flag is cleared and the catalog refreshed after every update
                    // type, including unknown ones that read nothing.
                    Catalog.updating = false;
                    Catalog.getInstance().refresh();
                }

                case -4 -> {
                    // The count is a signed byte, so at most 127 items are read, and a negative
                    // count reads none.
                    byte itemCount = packet.getInput().readByte();
                    Vector items = new Vector();
                    for (int i = 0; i < itemCount; i++) {
                        Item item = new Item();
                        // Each item is a kind byte, a name and an int value. Unlike readItems,
                        // there is no id or index.
                        item.kind = (short) packet.getInput().readByte();
                        item.name = packet.getInput().readUTF();
                        item.value = packet.getInput().readInt();
                        items.addElement(item);
                    }
                    Catalog.getInstance().setItems(items);
                }

                case -3 -> {
                    try {
                        // The profile is cleared first; if any read fails, the partly filled new
                        // profile is kept and the hint and ping below still run.
                        FishWorldMidlet.m_myPlayerInfo = null;
                        // The world's session is dropped together with the old profile before the
                        // new profile is read.
                        Game.world.playerSession = null;

                        FishWorldMidlet.m_myPlayerInfo = new PlayerInfo();
                        FishWorldMidlet.m_myPlayerInfo.id = packet.getInput().readInt();
                        FishWorldMidlet.m_myPlayerInfo.name = packet.getInput().readUTF();
                        FishWorldMidlet.m_myPlayerInfo.level = packet.getInput().readInt();
                        FishWorldMidlet.m_myPlayerInfo.levelText = "Lv " + FishWorldMidlet.m_myPlayerInfo.level;
                        // The short after the level is read only to skip it.
                        packet.getInput().readShort();
                        FishWorldMidlet.m_myPlayerInfo.money[0] = packet.getInput().readInt();
                        FishWorldMidlet.m_myPlayerInfo.money[1] = packet.getInput().readInt();
                        FishWorldMidlet.m_myPlayerInfo.index = packet.getInput().readInt() - 1;
                        FishWorldMidlet.m_myPlayerInfo.description = packet.getInput().readUTF();
                        FishWorldMidlet.m_myPlayerInfo.title = packet.getInput().readUTF();
                        FishWorldMidlet.m_myPlayerInfo.label = packet.getInput().readUTF();
                        FishWorldMidlet.m_myPlayerInfo.exp = packet.getInput().readInt();
                        FishWorldMidlet.m_myPlayerInfo.text = packet.getInput().readUTF();
                        FishWorldMidlet.m_myPlayerInfo.extra = packet.getInput().readUTF();
                        FishWorldMidlet.m_myPlayerInfo.note = packet.getInput().readUTF();
                        FishWorldMidlet.m_myPlayerInfo.count = packet.getInput().readByte();
                        // Progress is recomputed only after level and exp are both filled in.
                        FishWorldMidlet.m_myPlayerInfo.updateProgress();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    FishWorldMidlet.m_myPlayerInfo.hint = TextResources.getText("addFriendStatus");
                    PacketSender.getInstance().sendPing();
                }

                case -2 -> {
                    var str1 = packet.getInput().readUTF();
                    var str2 = packet.getInput().readUTF();

                    // Shows the notice directly, where -44 only adds it.
                    Game.notices.showNotice(str1, str2);
                }

                case -1 -> {
                    // The two strings are kept in static fields of TopUpMessage, replacing any
                    // earlier values.
                    TopUpMessage.sessionId = packet.getInput().readUTF();
                    TopUpMessage.token = packet.getInput().readUTF();
                }

                case 0 -> {
                    // Type 0 carries no payload. It clears the connection and returns at once.
                    this.connection = null;
                    return;
                }

                default -> {
                    // Unrecognised type codes are ignored without touching the input.
                    return;
                }
            }

        } catch (IOException e) {
            // Parse failures are only printed. State already changed earlier in the case stays
            // changed.
            e.printStackTrace();
        }
    }

    /**
     * Each record is an id byte, a name and a second string that is skipped. The kind is fixed at
     * 6, and setIndex gets the record's position, so the first item gets index 0.
     */
    private static void readItems(final DataPacket packet) throws IOException {
        short count = packet.getInput().readShort();
        Vector items = new Vector();

        for (int i = 0; i < count; i++) {
            Item item = new Item();
            item.kind = 6;
            item.id = packet.getInput().readByte();
            item.name = packet.getInput().readUTF();
            item.setIndex(i);
            packet.getInput().readUTF();
            items.addElement(item);
        }

        Catalog.getInstance().setItemsAlt(items);
    }

    /**
     * Each lure is an id byte, a rarity short, a name, a level byte, two money ints and a short
     * price. The kind is fixed at 5.
     */
    private static void readLures(final DataPacket packet) throws IOException {
        short count = packet.getInput().readShort();
        Vector lures = new Vector();

        for (int i = 0; i < count; i++) {
            Lure lure = new Lure();
            lure.kind = 5;
            lure.id = packet.getInput().readByte();
            lure.rarity = packet.getInput().readShort();
            lure.name = packet.getInput().readUTF();
            lure.level = packet.getInput().readByte();
            lure.money[0] = packet.getInput().readInt();
            lure.money[1] = packet.getInput().readInt();
            lure.price = packet.getInput().readShort();
            lure.setIndex(i);
            lures.addElement(lure);
        }

        Catalog.getInstance().setLures(lures);
    }

    /**
     * Hooks share the lure layout without the level byte, and their price is an int rather than a
     * short. The kind is fixed at 4.
     */
    private static void readHooks(final DataPacket packet) throws IOException {
        short count = packet.getInput().readShort();
        Vector hooks = new Vector();

        for (int i = 0; i < count; i++) {
            Hook hook = new Hook();
            hook.kind = 4;
            hook.id = packet.getInput().readByte();
            hook.rarity = packet.getInput().readShort();
            hook.name = packet.getInput().readUTF();
            hook.money[0] = packet.getInput().readInt();
            hook.money[1] = packet.getInput().readInt();
            hook.price = packet.getInput().readInt();
            hook.setIndex(i);
            hooks.addElement(hook);
        }

        Catalog.getInstance().setHooks(hooks);
    }

    /**
     * The id short is read first and then replaced by the rarity short read after the money. An
     * entry with id 3 and rarity 12 therefore ends with id 12.
     */
    private static void readBonuses(final DataPacket packet) throws IOException {
        short count = packet.getInput().readShort();
        Vector bonuses = new Vector();
        for (int i = 0; i < count; i++) {
            Bonus bonus = new Bonus();
            bonus.kind = 7;
            bonus.id = packet.getInput().readShort();
            bonus.name = packet.getInput().readUTF();
            bonus.money[0] = packet.getInput().readInt();
            bonus.money[1] = packet.getInput().readInt();
            bonus.rarity = packet.getInput().readShort();
            bonus.id = bonus.rarity;
            bonus.setIndex(i);
            bonuses.addElement(bonus);
        }

        Catalog.getInstance().setBonuses(bonuses);
    }

    /**
     * Each quest is an id byte, a rarity short, a name, two money ints, then price and amount
     * shorts. The kind is fixed at 3.
     */
    private static void readQuests(final DataPacket packet) throws IOException {
        short count = packet.getInput().readShort();
        Vector quests = new Vector();
        for (int i = 0; i < count; i++) {
            Quest quest = new Quest();
            quest.kind = 3;
            quest.id = packet.getInput().readByte();
            quest.rarity = packet.getInput().readShort();
            quest.name = packet.getInput().readUTF();
            quest.money[0] = packet.getInput().readInt();
            quest.money[1] = packet.getInput().readInt();
            quest.price = packet.getInput().readShort();
            quest.amount = packet.getInput().readShort();
            quest.setIndex(i);
            quests.addElement(quest);
        }

        Catalog.getInstance().setQuests(quests);
    }

    /**
     * The building id byte goes to the constructor. The name, money, cost, tier, size and slot
     * fields follow, then a counted block that is skipped.
     */
    private static void readBuildings(final DataPacket packet) throws IOException {
        short count = packet.getInput().readShort();
        Vector buildings = new Vector();
        for (int i = 0; i < count; i++) {
            Building building = new Building(packet.getInput().readByte());
            building.kind = 2;
            building.name = packet.getInput().readUTF();
            building.money[0] = packet.getInput().readInt();
            building.money[1] = packet.getInput().readInt();
            building.cost = packet.getInput().readShort();
            building.tier = packet.getInput().readByte();
            building.size = packet.getInput().readShort();
            building.slots = packet.getInput().readByte();
            building.setIndex(i);
            // Each skipped entry is three shorts, or 6 bytes. A count of 2 skips 12 bytes.
            byte skippedCount = packet.getInput().readByte();

            for (int j = 0; j < skippedCount; ++j) {
                packet.getInput().readShort();
                packet.getInput().readShort();
                packet.getInput().readShort();
            }

            buildings.addElement(building);
        }

        Catalog.getInstance().setBuildings(buildings);
    }

    /**
     * Badges carry only a short id. The kind is fixed at 1.
     */
    private static void readBadges(final DataPacket packet) throws IOException {
        short count = packet.getInput().readShort();
        Vector badges = new Vector();

        for (int i = 0; i < count; i++) {
            Badge badge = new Badge();
            badge.kind = 1;
            badge.id = packet.getInput().readShort();
            badges.addElement(badge);
        }

        Catalog.getInstance().setBadges(badges);
    }

    /**
     * Besides the name string, each fish type takes 30 bytes: six shorts, three ints and two more
     * shorts. The list replaces the catalog's fish types through setFishTypes.
     */
    private static void readFishTypes(final DataPacket packet) throws IOException {
        short count = packet.getInput().readShort();
        Vector fishTypes = new Vector();

        for (int i = 0; i < count; i++) {
            short fishId = packet.getInput().readShort();
            FishType fishType = new FishType(fishId);
            fishType.name = packet.getInput().readUTF();
            fishType.price = packet.getInput().readShort();
            fishType.size = packet.getInput().readShort();
            fishType.money[0] = packet.getInput().readInt();
            fishType.money[1] = packet.getInput().readInt();
            fishType.depth = packet.getInput().readShort();
            fishType.power = packet.getInput().readShort();
            fishType.duration = packet.getInput().readInt();
            fishType.bait = packet.getInput().readShort();
            fishType.chance = packet.getInput().readInt();
            fishType.weight = packet.getInput().readShort();
            fishType.setIndex(i);
            fishTypes.addElement(fishType);
        }

        Catalog.getInstance().setFishTypes(fishTypes);
    }

    /**
     * Reads the same 30-byte-plus-name record as readFishTypes and also stores the list through
     * setFishTypes.
     */
    private static void readTreasures(final DataPacket packet) throws IOException {
        short count = packet.getInput().readShort();
        Vector fishTypes = new Vector();

        for (int i = 0; i < count; i++) {
            short fishId = packet.getInput().readShort();
            FishType fishType = new FishType(fishId);
            fishType.name = packet.getInput().readUTF();
            fishType.price = packet.getInput().readShort();
            fishType.size = packet.getInput().readShort();
            fishType.money[0] = packet.getInput().readInt();
            fishType.money[1] = packet.getInput().readInt();
            fishType.depth = packet.getInput().readShort();
            fishType.power = packet.getInput().readShort();
            fishType.duration = packet.getInput().readInt();
            fishType.bait = packet.getInput().readShort();
            fishType.chance = packet.getInput().readInt();
            fishType.weight = packet.getInput().readShort();
            fishType.setIndex(i);
            fishTypes.addElement(fishType);
        }

        Catalog.getInstance().setFishTypes(fishTypes);
    }

    /**
     * Shows one fixed message through Game.showMessage and does nothing else.
     */
    public final void onConnectionFailed() {
        Game.showMessage("Kh\u00f4ng th\u1ec3 k\u1ebft n\u1ed1i, ki\u1ec3m tra \u0111\u01b0\u1eddng truy\u1ec1n");
    }

    /**
     * Asks the user to confirm, with a RetryCommand that holds this handler.
     */
    public final void onDisconnected() {
        Game.showConfirm("Mất kết nối", new RetryCommand(this));
    }
}
