/*
 * Runs the receive loop for a GameConnection: each message is one type byte, a two-byte big-endian
 * length, then that many payload bytes, all passed through decrypt once encryption is on. A
 * key-table message switches encryption on and is consumed here; every other message becomes a
 * DataPacket handed to the connection's handler. When the loop ends, by disconnect or exception,
 * an active connection reports a drop or a failed connect and is cleaned up.
 */
package unnamed;

import java.io.IOException;

final class MessageReader implements Runnable {
    private final GameConnection connection;

    MessageReader(GameConnection gameConnection) {
        connection = gameConnection;
    }

    @Override
    public final void run() {
        try {
            while (connection.isConnected()) {
                byte type = connection.input.readByte();
                if (connection.encrypted) {
                    type = GameConnection.decrypt(connection, type);
                }
                // payload length: two bytes, big-endian
                int size;
                if (connection.encrypted) {
                    byte high = connection.input.readByte();
                    byte low = connection.input.readByte();
                    size = (GameConnection.decrypt(connection, high) & 0xff) << 8 | GameConnection.decrypt(connection, low) & 0xff;
                } else {
                    size = connection.input.readUnsignedShort();
                }
                byte[] data = new byte[size];
                int count = 0;
                int offset = 0;
                // read may return fewer bytes than asked, so this loops until size bytes arrive or
                // the stream reports end with -1.
                while (count != -1 && offset < size) {
                    if ((count = connection.input.read(data, offset, size - offset)) > 0) {
                        offset += count;
                    }
                }
                connection.receivedBytes += offset + 5;
                int total = GameConnection.getInstance().receivedBytes + GameConnection.getInstance().sentBytes;
                new StringBuffer().append(total / 1024).append(".").append(total % 1024 / 1024).append("Kb").toString();
                if (connection.encrypted) {
                    int length = data.length;
                    for (int i = 0; i < length; i++) {
                        data[i] = GameConnection.decrypt(connection, data[i]);
                    }
                }
                DataPacket packet = new DataPacket(type, data);
                if (packet == null) {
                    break;
                }
                // A handler exception is logged and the loop goes on with the next message.
                try {
                    // packet -27 carries the key table for the stream cipher
                    if (packet.type == -27) {
                        readKeyTable(packet);
                        continue;
                    }
                    connection.handler.onMessage(packet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only an active connection reports the end, and only if a handler is set.
        if (connection.active) {
            if (connection.handler != null) {
                // A drop within 500 ms of connectTime counts as a failed connect rather than a
                // disconnect.
                if (System.currentTimeMillis() - connection.connectTime > 500L) {
                    connection.handler.onDisconnected();
                } else {
                    connection.handler.onConnectionFailed();
                }
            }
            if (GameConnection.getSocket(connection) != null) {
                GameConnection.cleanup(connection);
            }
        }
    }

    /**
     * Reads a count byte, then that many key bytes into a fresh key array.
     */
    private void readKeyTable(DataPacket dp) throws IOException {
        byte keyTableSize = (byte) dp.getInput().readByte();
        connection.key = new byte[keyTableSize];
        for (int i2 = 0; i2 < keyTableSize; i2++) {
            connection.key[i2] = (byte) dp.getInput().readByte();
        }
        // each key byte is chained with the previous one
        int last = connection.key.length - 1;
        // Example: bytes 1, 2, 4 become 1, 3, 7, each entry the XOR of all entries up to it.
        for (int i3 = 0; i3 < last; i3++) {
            connection.key[i3 + 1] ^= connection.key[i3];
        }
        // From the next message on, headers and payloads go through decrypt.
        connection.encrypted = true;
    }
}
