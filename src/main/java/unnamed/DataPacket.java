/*
 * Wraps a typed message either as an outgoing byte buffer written through a DataOutputStream or as
 * incoming bytes read through a DataInputStream; which side exists depends on the constructor
 * used, and the other side stays null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class DataPacket {
    public byte type;
    private ByteArrayOutputStream outBuffer = null;
    private DataOutputStream out = null;
    private ByteArrayInputStream inBuffer = null;
    private DataInputStream in = null;

    public DataPacket() {
    }

    public DataPacket(byte type) {
        this.type = type;
        this.outBuffer = new ByteArrayOutputStream();
        this.out = new DataOutputStream(this.outBuffer);
    }

    /**
     * Used for received packets: data becomes the readable payload.
     */
    DataPacket(byte type, byte[] data) {
        this.type = type;
        this.inBuffer = new ByteArrayInputStream(data);
        this.in = new DataInputStream(this.inBuffer);
    }

    /**
     * Only valid for packets built with the type-only constructor; otherwise outBuffer is null and
     * this throws.
     */
    public final byte[] toBytes() {
        return this.outBuffer.toByteArray();
    }

    public final DataInputStream getInput() {
        return this.in;
    }

    public final DataOutputStream getOutput() {
        return this.out;
    }

    /**
     * Closes whichever stream exists and ignores any IOException.
     */
    public final void close() {
        try {
            if (this.in != null) {
                this.in.close();
            }
            if (this.out != null) {
                this.out.close();
            }
        } catch (IOException e2) {
        }
    }
}
