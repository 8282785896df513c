/*
 * Holds the one socket session. connect opens the streams and starts a MessageReader thread on
 * this object. sendPacket frames and writes packets while holding the object's lock. The static
 * helpers give the reader decryption, the socket and teardown. The cipher state (encrypted, key,
 * readIndex, writeIndex) lives here, and cleanup clears it, so a reconnect starts unencrypted with
 * both key positions at zero until a new key is set.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

/**
 * The socket to the game's server. Packets go out as a type byte, a two-byte length and the
 * payload; once the -27 key table has arrived both directions run through the stream cipher, each
 * with its own position in the key.
 */
public final class GameConnection {
    private static GameConnection instance;
    /**
     * Set true once both streams are open, and false before an old socket is torn down in connect.
     */
    public boolean active;
    public boolean encrypted;
    /**
     * Taken just before Connector.open, so it marks when the attempt began rather than when it
     * succeeded.
     */
    public long connectTime;
    public PacketListener handler = PacketHandler.getInstance();
    public DataInputStream input;
    private DataOutputStream output;
    private SocketConnection socket;
    /**
     * One XOR key serves both directions; each direction has its own index that wraps at
     * key.length.
     */
    public byte[] key;
    private int readIndex;
    private int writeIndex;
    public int receivedBytes;
    /**
     * Each sent packet adds its payload length plus the three header bytes, e.g. a 10-byte payload
     * adds 13.
     */
    public int sentBytes;

    public static GameConnection getInstance() {
        if (instance == null) {
            instance = new GameConnection();
        }
        return instance;
    }

    /**
     * Opens the socket and starts the reader; a failure goes to the handler.
     */
    public final boolean connect(String address) {
        // An existing socket is closed first, which also drops the key and resets both cipher
        // positions.
        if (socket != null) {
            active = false;
            cleanup(this);
        }
        try {
            connectTime = System.currentTimeMillis();
            socket = (SocketConnection) Connector.open("socket://" + address);
            input = socket.openDataInputStream();
            output = socket.openDataOutputStream();
            active = true;
            new Thread(new MessageReader(this)).start();
            return true;
        } catch (IOException e) {
            // A failed open resets the connection and is reported to the handler, and the caller
            // gets false.
            cleanup(this);
            handler.onConnectionFailed();
            return false;
        }
    }

    public final boolean isConnected() {
        return socket != null;
    }

    /**
     * Writes type, length high byte, length low byte and then the payload, each through encrypt in
     * that order, so the write position advances in the order the bytes leave. Being synchronized
     * keeps two senders from interleaving bytes or key positions. Example: a 300-byte payload
     * gives length bytes 0x01 then 0x2C; only lengths up to 65535 fit the two bytes.
     */
    public final synchronized void sendPacket(DataPacket packet) {
        byte[] data = packet.toBytes();
        try {
            output.writeByte(encrypt(packet.type));
            output.writeByte(encrypt((byte) (data.length >> 8)));
            output.writeByte(encrypt((byte) data.length));
            for (int i = 0; i < data.length; i++) {
                // data is overwritten with its encrypted form, continuing the key position after
                // the header.
                data[i] = encrypt(data[i]);
            }
            output.write(data);
            output.flush();
            sentBytes += data.length + 3;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final synchronized void flush() {
        try {
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * XORs with key[writeIndex] and advances the index, wrapping to 0 at the key's length; with a
     * 4-byte key the fifth byte uses key[0]. While encryption is off, bytes pass unchanged and the
     * index stays put.
     */
    private byte encrypt(byte b) {
        if (!encrypted) {
            return b;
        }
        b ^= key[writeIndex++];
        writeIndex %= key.length;
        return b;
    }

    /**
     * Does not check encrypted, so it may only be used once a key is set; its read position is
     * separate from writeIndex.
     */
    static byte decrypt(GameConnection connection, byte b) {
        b ^= connection.key[connection.readIndex++];
        connection.readIndex %= connection.key.length;
        return b;
    }

    static SocketConnection getSocket(GameConnection connection) {
        return connection.socket;
    }

    /**
     * Close errors are swallowed, and the fields are reset whether or not closing worked; input
     * keeps its reference to the closed stream.
     */
    static void cleanup(GameConnection connection) {
        try {
            if (connection.socket != null) {
                connection.input.close();
                connection.output.close();
                connection.socket.close();
            }
        } catch (IOException e) {
        }
        connection.socket = null;
        connection.output = null;
        connection.encrypted = false;
        connection.key = null;
        connection.readIndex = 0;
        connection.writeIndex = 0;
    }
}
