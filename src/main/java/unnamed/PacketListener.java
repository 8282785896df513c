package unnamed;

/**
 * Receives what MessageReader reads from the connection.
 */
public interface PacketListener {
    /**
     * Called with each packet read; the other two calls report that the connection ended or
     * failed.
     */
    void onMessage(DataPacket packet);

    void onDisconnected();

    void onConnectionFailed();
}
