package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameConnection;
import unnamed.PacketSender;
import unnamed.PlayerInfo;

/**
 * The start: creates and shows the canvas, connects to the server the JAD's Server-Address names
 * and logs in with its User-Name and Password.
 */
public final class FishWorldMidlet extends MIDlet {
    public static FishWorldMidlet instance;
    public static PlayerInfo m_myPlayerInfo = new PlayerInfo();

    protected final void startApp() {
        // startApp can run again after a pause, so this guard keeps a single canvas and a single
        // connection.
        if (instance != null) {
            return;
        }
        instance = this;
        Game game = new Game();
        Display.getDisplay(this).setCurrent(game);
        game.start();
        connect();
    }

    /**
     * Connects in the background, waits up to five seconds for the key table, then logs in.
     */
    public final void connect() {
        new Thread(() -> {
            GameConnection connection = GameConnection.getInstance();
            if (!connection.connect(getAppProperty("Server-Address"))) {
                return;
            }
            // Polls at most 100 times at 50 ms, about five seconds, and stops early once encrypted
            // is set or the link drops. The login is sent even if the wait runs out.
            for (int i = 0; i < 100 && !connection.encrypted && connection.isConnected(); i++) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }
            }
            PlayerInfo.userName = getAppProperty("User-Name");
            PlayerInfo.password = getAppProperty("Password");
            PacketSender.getInstance().sendTextTriple(PlayerInfo.userName, PlayerInfo.password, getAppProperty("MIDlet-Version"));
        }).start();
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }
}
