package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/**
 * Test helper: starts the MIDlet once in MicroEmulator's headless host, with a JAD that points it
 * at a socket this class holds, so tests speak to the client as its server would: framed packets,
 * the -27 key table, then the stream cipher both ways.
 */
public final class Client {
    /** The user, password and version the client logged in with. */
    public static String[] login;
    public static Socket socket;
    private static ServerSocket server;
    private static DataInputStream in;
    private static DataOutputStream out;
    private static byte[] key;
    private static int readIndex;
    private static int writeIndex;

    /** Starts the client and answers its login with the example session's start-up packets. */
    public static synchronized void start() throws Exception {
        // Runs once per JVM: every test class shares this client and its login.
        if (in != null) {
            return;
        }
        // Port 0 takes a free port, which is written into the JAD below. accept waits at most 10
        // s.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        server.setSoTimeout(10000);
        File jad = File.createTempFile("client", ".jad");
        jad.deleteOnExit();
        try (FileWriter w = new FileWriter(jad)) {
            w.write("MIDlet-1: FishWorld, , main.FishWorldMidlet\nMIDlet-Name: FishWorld\nMIDlet-Vendor: FishWorld\n"
                    + "MIDlet-Version: 1.0.0\nServer-Address: localhost:" + server.getLocalPort()
                    + "\nUser-Name: player1\nPassword: secret\n");
        }
        Thread host = new Thread(() -> Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "240",
                "320", "--propertiesjad", jad.getPath(), "main.FishWorldMidlet" }));
        // Daemon, so the emulator thread does not keep the JVM alive after the tests.
        host.setDaemon(true);
        host.start();
        accept();
        // The order the client waits through: session, player, its -4 request, the catalogs, then
        // the world. It is ready once three slots exist.
        send(-1, "S-1", "T-1");
        send(-3, 1001, "player1", 3, (short) 0, 5000, 20, 1, "http://forum.example/login?t=", "k3y", "", 5200,
                "Nguyen Van A", "0900000000", "Ha Noi", (byte) 0);
        receive(-4);
        send(-5, (byte) 0, (short) 2, (short) 1, "Cá vàng", (short) 10, (short) 1, 100, 0, (short) 3, (short) 20, 3600,
                (short) 1, 50, (short) 10, (short) 2, "Cá hề", (short) 20, (short) 1, 200, 0, (short) 5, (short) 30, 3600,
                (short) 1, 40, (short) 12);
        send(-5, (byte) 3, (short) 1, (byte) 1, (short) 0, "Cho cá ăn", 50, 0, (short) 0, (short) 5);
        send(-5, (byte) 6, (short) 2, (byte) 1, "Cám viên", "", (byte) 6, "Ngư thạch", "");
        send(-7, world());
        await(() -> main.Game.world.slots.length == 3);
    }

    /** Accepts the client's connection, sends it the -27 key table and reads its login. */
    public static void accept() throws IOException {
        socket = server.accept();
        // Reads time out after 5 s, so receive fails instead of hanging.
        socket.setSoTimeout(5000);
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
        // Reset for a new connection. key stays null, so the -27 packet goes out plain.
        key = null;
        readIndex = writeIndex = 0;
        send(-27, (byte) 4, (byte) 23, (byte) 91, (byte) 7, (byte) -56);
        // Set only after sending, so the table itself is never ciphered. The leading 4 is the
        // table length.
        key = new byte[] { 23, 91, 7, -56 };
        // Each byte is XORed with the one before: 23, 91, 7, -56 becomes 23, 76, 75, -125.
        for (int i = 0; i < key.length - 1; i++) {
            key[i + 1] ^= key[i];
        }
        DataInputStream login = receive(-1);
        Client.login = new String[] { login.readUTF(), login.readUTF(), login.readUTF() };
    }

    /** The example world: player 1001's three slots (a male and a female fish, one empty), one
     * food pellet, one quest shell and the owned entries. */
    public static Object[] world() {
        return new Object[] { 1001, (short) 3, 501L, (short) 1, (byte) 0, 4, 0, 0, (byte) 1, (short) 5, (byte) 0, 502L,
                (short) 2, (byte) 8, 9, 0, 0, (byte) -1, (short) 0, (byte) 1, -1L, (short) 1, (short) 1, (byte) 0,
                false, 0L, 1L, (short) 1, (short) 1, 2, (byte) 0, (short) 4, (byte) 0, (short) 1, 1, (byte) 8,
                (short) 2, 1, (byte) 2, (short) 1, 12, (byte) 4, (short) 6, 1 };
    }

    public static byte[] payload(Object... fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        for (Object field : fields) {
            if (field instanceof Object[]) {
                // Nested arrays are written inline, with no count of their own.
                data.write(payload((Object[]) field));
            } else if (field instanceof Byte) {
                data.writeByte((Byte) field);
            } else if (field instanceof Short) {
                data.writeShort((Short) field);
            } else if (field instanceof Integer) {
                data.writeInt((Integer) field);
            } else if (field instanceof Long) {
                data.writeLong((Long) field);
            } else if (field instanceof Boolean) {
                data.writeBoolean((Boolean) field);
            } else {
                // Anything else must be a String; writeUTF adds a two-byte length.
                data.writeUTF((String) field);
            }
        }
        return bytes.toByteArray();
    }

    /** Hands one packet straight to the client's PacketHandler, as MessageReader does. */
    public static void deliver(int type, Object... fields) throws IOException {
        // Skips the socket and the cipher, so it moves neither key position.
        PacketHandler.getInstance().onMessage(new DataPacket((byte) type, payload(fields)));
    }

    /** Sends one packet over the socket. */
    public static synchronized void send(int type, Object... fields) throws IOException {
        byte[] data = payload(fields);
        // Type and length are ciphered too, so each frame uses 3 + payload key positions. Payloads
        // must fit in 65535 bytes.
        out.writeByte(cipher((byte) type, true));
        out.writeByte(cipher((byte) (data.length >> 8), true));
        out.writeByte(cipher((byte) data.length, true));
        for (byte b : data) {
            out.writeByte(cipher(b, true));
        }
        out.flush();
    }

    /** Reads the client's packets until one of the given type comes; returns its payload. */
    public static DataInputStream receive(int type) throws IOException {
        while (true) {
            byte t = cipher(in.readByte(), false);
            int length = (cipher(in.readByte(), false) & 0xff) << 8 | cipher(in.readByte(), false) & 0xff;
            byte[] data = new byte[length];
            in.readFully(data);
            // Packets of other types are still deciphered before being skipped, so readIndex stays
            // in step.
            for (int i = 0; i < length; i++) {
                data[i] = cipher(data[i], false);
            }
            if (t == type) {
                return new DataInputStream(new java.io.ByteArrayInputStream(data));
            }
        }
    }

    /**
     * Each direction keeps its own key position, wrapping at the key length.
     */
    private static byte cipher(byte b, boolean sending) {
        if (key == null) {
            return b;
        }
        if (sending) {
            b ^= key[writeIndex++];
            writeIndex %= key.length;
        } else {
            b ^= key[readIndex++];
            readIndex %= key.length;
        }
        return b;
    }

    /** Presses a key for the canvas loop and waits until the loop has taken it and ended that tick. */
    public static void press(int key) throws InterruptedException {
        main.Game.keys[key] = true;
        await(() -> !main.Game.keys[key]);
        // Blocks until whoever holds Game.class releases it.
        synchronized (main.Game.class) {
        }
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 checks 50 ms apart, about 5 s.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
