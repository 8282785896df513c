/*
 * Builds and sends each outgoing client message. Callers share one lazily created instance through
 * getInstance(). Each send method puts a new DataPacket with its own distinct command byte in the
 * packet field, writes its fields in a fixed order and calls send(), which hands the packet to the
 * GameConnection and then closes it. The write order and widths are the wire format, so changing
 * either changes what the receiver reads. Write failures are caught inside each method, and the
 * packet is still sent with whatever was written before the failure.
 */
package unnamed;

import java.io.IOException;

public final class PacketSender {

    private GameConnection channel;
    /**
     * Holds only the message being built; because it is a single field, one build-and-send must
     * finish before the next starts.
     */
    private DataPacket packet;
    private static PacketSender instance = null;

    public PacketSender() {
        // The connection is fetched once here, and the sender keeps that object for its whole
        // lifetime.
        this.channel = GameConnection.getInstance();
    }

    /**
     * Closes the packet right after handing it over, so no packet is reused; every method builds a
     * fresh one first.
     */
    private void send() {
        this.channel.sendPacket(this.packet);
        this.packet.close();
    }

    public static PacketSender getInstance() {
        if(instance == null) {
            instance = new PacketSender();
        }

        return instance;
    }

    public final void sendText(String text) {
        this.packet = new DataPacket((byte)-44);

        try {
            this.packet.getOutput().writeUTF(text);
        } catch (IOException ex) {
        }

        this.send();
    }

    /**
     * Layout: id as a short, then value as an int.
     */
    public final void sendIdValue(int id, int value) {
        this.packet = new DataPacket((byte)-54);

        try {
            this.packet.getOutput().writeShort(id);
            this.packet.getOutput().writeInt(value);
        } catch (IOException ex) {
        }

        this.send();
    }

    /**
     * Layout: name, code as a short, then first and second as UTF strings.
     */
    public final void sendNamedRequest(String name, int code, String first, String second) {
        this.packet = new DataPacket((byte)-58);

        try {
            this.packet.getOutput().writeUTF(name);
            this.packet.getOutput().writeShort(code);
            this.packet.getOutput().writeUTF(first);
            this.packet.getOutput().writeUTF(second);
        } catch (IOException ex) {
        }

        this.send();
    }

    /**
     * Forwards to the connection's flush without building a packet; none of the send methods call
     * it themselves.
     */
    public final void flush() {
        this.channel.flush();
    }

    /**
     * One byte of payload. sendFlag, sendKind and sendOption share this layout under other command
     * bytes, so only the command byte tells them apart.
     */
    public final void sendByte(int value) {
        this.packet = new DataPacket((byte)-43);

        try {
            this.packet.getOutput().writeByte(value);
        } catch (IOException ex) {
        }

        this.send();
    }

    /**
     * Three UTF strings under command -1. sendTripleText writes the same layout under -55, so the
     * two are not interchangeable.
     */
    public final void sendTextTriple(String first, String second, String third) {
        this.packet = new DataPacket((byte)-1);

        try {
            this.packet.getOutput().writeUTF(first);
            this.packet.getOutput().writeUTF(second);
            this.packet.getOutput().writeUTF(third);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendTextPair(String first, String second) {
        this.packet = new DataPacket((byte)-2);

        try {
            this.packet.getOutput().writeUTF(first);
            this.packet.getOutput().writeUTF(second);
        } catch (IOException ex) {
        }

        this.send();
    }

    /**
     * No payload: the command byte alone is the message, as in sendDiaryRequest, sendCollectMoney,
     * sendCleanTank, sendTopUpRequest, sendTasksRequest, sendDailyTasksRequest and
     * sendOnlinePlayersRequest.
     */
    public final void sendPing() {
        this.packet = new DataPacket((byte)-4);
        this.send();
    }

    /**
     * One short. sendWord, sendLevel and sendSell use the same layout with other command bytes.
     */
    public final void sendShort(int value) {
        this.packet = new DataPacket((byte)-52);

        try {
            this.packet.getOutput().writeShort(value);
        } catch (IOException ex) {
        }

        this.send();
    }

    /**
     * Writes value and then a constant zero short, so the payload is always four bytes.
     */
    public final void sendShortWithZero(int id, int value) {
        this.packet = new DataPacket((byte)-61);

        try {
            this.packet.getOutput().writeShort(value);
            this.packet.getOutput().writeShort(0);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendDiaryRequest() {
        this.packet = new DataPacket((byte)-39);
        this.send();
    }

    /**
     * Layout: id as a full int, then x and y as shorts, for eight bytes of payload.
     */
    public final void sendPosition(int id, int x, int y) {
        this.packet = new DataPacket((byte)-15);

        try {
            this.packet.getOutput().writeInt(id);
            this.packet.getOutput().writeShort(x);
            this.packet.getOutput().writeShort(y);
        } catch (IOException ex) {
            // On a write failure this method prints the stack trace, then still sends whatever was
            // written.
            ex.printStackTrace();
        }

        this.send();
    }

    /**
     * Two shorts in argument order. sendSizedPair and sendCoords write the same four bytes under
     * other command bytes.
     */
    public final void sendShortPair(int first, int second) {
        this.packet = new DataPacket((byte)-59);

        try {
            this.packet.getOutput().writeShort(first);
            this.packet.getOutput().writeShort(second);
        } catch (IOException ex) {
        }

        this.send();
    }

    /**
     * id is written as a short, so only its low 16 bits reach the wire. ConfirmAction uses this to
     * send a creature id with the value 8.
     */
    public final void sendIdAndShort(int id, short value) {
        this.packet = new DataPacket((byte)-17);

        try {
            this.packet.getOutput().writeShort(id);
            this.packet.getOutput().writeShort(value);
        } catch (IOException ex) {
        }

        this.send();
    }

    /**
     * The short argument goes out as a single byte, so only its low 8 bits are sent; for example,
     * 300 arrives as 44.
     */
    public final void sendSmallValue(short value) {
        this.packet = new DataPacket((byte)-5);

        try {
            this.packet.getOutput().writeByte(value);
        } catch (IOException ex) {
        }

        this.send();
    }

    /**
     * One int. sendAmount, sendWorldRequest, sendItemId and sendTargetId share this layout under
     * other command bytes.
     */
    public final void sendInt(int value) {
        this.packet = new DataPacket((byte)-29);

        try {
            this.packet.getOutput().writeInt(value);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendWord(int value) {
        this.packet = new DataPacket((byte)-28);

        try {
            this.packet.getOutput().writeShort(value);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendFlag(int value) {
        this.packet = new DataPacket((byte)-12);

        try {
            this.packet.getOutput().writeByte(value);
        } catch (IOException ex) {
        }

        this.send();
    }

    /**
     * Three bytes: id as a short, then the byte value.
     */
    public final void sendIdAndByte(int id, byte value) {
        this.packet = new DataPacket((byte)-24);

        try {
            this.packet.getOutput().writeShort(id);
            this.packet.getOutput().writeByte(value);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendCollectMoney() {
        this.packet = new DataPacket((byte)-41);
        this.send();
    }

    public final void sendCleanTank() {
        this.packet = new DataPacket((byte)-57);
        this.send();
    }

    public final void sendTopUpRequest() {
        this.packet = new DataPacket((byte)-36);
        this.send();
    }

    public final void sendTasksRequest() {
        this.packet = new DataPacket((byte)-8);
        this.send();
    }

    public final void sendDailyTasksRequest() {
        this.packet = new DataPacket((byte)-40);
        this.send();
    }

    public final void sendWorldRequest(int playerId) {
        this.packet = new DataPacket((byte)-7);

        try {
            this.packet.getOutput().writeInt(playerId);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendOnlinePlayersRequest() {
        this.packet = new DataPacket((byte)-6);
        this.send();
    }

    /**
     * Twelve bytes: kind and id as ints, then count and currency as shorts.
     */
    public final void sendBuy(int kind, int id, int count, int currency) {
        this.packet = new DataPacket((byte)-14);

        try {
            this.packet.getOutput().writeInt(kind);
            this.packet.getOutput().writeInt(id);
            this.packet.getOutput().writeShort(count);
            this.packet.getOutput().writeShort(currency);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendSizedPair(int first, int second) {
        this.packet = new DataPacket((byte)-20);

        try {
            this.packet.getOutput().writeShort(first);
            this.packet.getOutput().writeShort(second);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendCoords(short x, short y) {
        this.packet = new DataPacket((byte)-23);

        try {
            this.packet.getOutput().writeShort(x);
            this.packet.getOutput().writeShort(y);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendLevel(int level) {
        this.packet = new DataPacket((byte)-26);

        try {
            this.packet.getOutput().writeShort(level);
        } catch (IOException ex) {
        }

        this.send();
    }

    /**
     * Writes id before name, the reverse of the parameter order.
     */
    public final void sendNamedId(String name, int id) {
        this.packet = new DataPacket((byte)-51);

        try {
            this.packet.getOutput().writeShort(id);
            this.packet.getOutput().writeUTF(name);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        this.send();
    }

    public final void sendSell(int fishId) {
        this.packet = new DataPacket((byte)-10);

        try {
            this.packet.getOutput().writeShort(fishId);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendKind(int kind) {
        this.packet = new DataPacket((byte)-19);

        try {
            this.packet.getOutput().writeByte(kind);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendAmount(int amount) {
        this.packet = new DataPacket((byte)-11);

        try {
            this.packet.getOutput().writeInt(amount);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendOption(int option) {
        this.packet = new DataPacket((byte)-13);

        try {
            this.packet.getOutput().writeByte(option);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        this.send();
    }

    /**
     * Five bytes: the int id, then the boolean as one byte.
     */
    public final void sendIdAndFlag(int id, boolean flag) {
        this.packet = new DataPacket((byte)-30);

        try {
            this.packet.getOutput().writeInt(id);
            this.packet.getOutput().writeBoolean(flag);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendItemId(int itemId) {
        this.packet = new DataPacket((byte)-32);

        try {
            this.packet.getOutput().writeInt(itemId);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendTargetId(int targetId) {
        this.packet = new DataPacket((byte)-31);

        try {
            this.packet.getOutput().writeInt(targetId);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendIdAndText(int id, String text) {
        this.packet = new DataPacket((byte)-34);

        try {
            this.packet.getOutput().writeInt(id);
            this.packet.getOutput().writeUTF(text);
        } catch (IOException ex) {
        }

        this.send();
    }

    /**
     * Writes the type byte, then the one field that type selects: 0 text, 1 firstValue, 2
     * secondValue, 3 a zero byte. Any other type sends the type byte alone. For example, type 2
     * with secondValue 500 sends byte 2 then int 500, and text and firstValue are not written.
     */
    public final void sendTypedPayload(int type, String text, int firstValue, int secondValue, int extra) {
        this.packet = new DataPacket((byte)-35);

        try {
            this.packet.getOutput().writeByte(type);
            if(type == 0) {
                this.packet.getOutput().writeUTF(text);
            } else if(type == 1) {
                this.packet.getOutput().writeInt(firstValue);
            } else if(type == 2) {
                this.packet.getOutput().writeInt(secondValue);
            } else if(type == 3) {
                this.packet.getOutput().writeByte(0);
            }
        } catch (IOException ex) {
        }

        this.send();
    }

    /**
     * A UTF string followed by three shorts in argument order.
     */
    public final void sendTextAndShorts(String text, int first, int second, int third) {
        this.packet = new DataPacket((byte)-60);

        try {
            this.packet.getOutput().writeUTF(text);
            this.packet.getOutput().writeShort(first);
            this.packet.getOutput().writeShort(second);
            this.packet.getOutput().writeShort(third);
        } catch (IOException ex) {
        }

        this.send();
    }

    public final void sendTripleText(String first, String second, String third) {
        this.packet = new DataPacket((byte)-55);

        try {
            this.packet.getOutput().writeUTF(first);
            this.packet.getOutput().writeUTF(second);
            this.packet.getOutput().writeUTF(third);
        } catch (IOException ex) {
        }

        this.send();
    }

    /**
     * Four UTF strings, then flag as one byte.
     */
    public final void sendQuintet(String first, String second, String third, String fourth, int flag) {
        this.packet = new DataPacket((byte)-53);

        try {
            this.packet.getOutput().writeUTF(first);
            this.packet.getOutput().writeUTF(second);
            this.packet.getOutput().writeUTF(third);
            this.packet.getOutput().writeUTF(fourth);
            this.packet.getOutput().writeByte(flag);
        } catch (IOException ex) {
        }

        this.send();
    }
}
