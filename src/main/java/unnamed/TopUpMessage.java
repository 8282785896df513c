package unnamed;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;

import main.FishWorldMidlet;
import main.Game;

/**
 * The session the server opens at login (-1): its id and token. An instance is one top-up line
 * of the -36 list sent as a text message: "Gửi" ends in sending it, "Đóng" dismisses it.
 */
public final class TopUpMessage {
    public static String sessionId;
    public static String token;
    public boolean enabled;
    private final TextItem line;

    TopUpMessage(TextItem line) {
        this.line = line;
    }

    /** Lists the -36 top-up lines; choosing one asks to send it. */
    static void showLines(Vector lines) {
        Game.closeMenu();
        // The list index is read when "Chọn" is pressed. With an empty list the command does
        // nothing.
        ListScreen.getInstance().open("Nạp Tiền", lines, null, new MenuItem("Chọn", () -> {
            if (lines.size() > 0) {
                new TopUpMessage((TextItem) lines.elementAt(ListScreen.getInstance().index)).ask();
            }
        }));
    }

    private void ask() {
        Vector choices = new Vector();
        choices.addElement(new MenuItem("Gửi", new EndCallback(this)));
        choices.addElement(new MenuItem("Đóng", new DismissCallback(this)));
        // secondaryText is the message body and tertiaryText the number, e.g. "Soạn FW DINA gửi
        // 8569".
        Game.showChoice("Soạn " + line.secondaryText + " gửi " + line.tertiaryText, choices);
    }

    /** Lets the queued packets leave before the MIDlet ends. */
    public static void send() {
        PacketSender.getInstance().flush();
    }

    public final void dismiss() {
        Game.closeMenu();
    }

    /** Sends the line's text to its number through the phone's messaging. */
    public final void end() {
        Game.closeMenu();
        try {
            // Success is reported once the platform takes the request. Only
            // ConnectionNotFoundException counts as failure.
            FishWorldMidlet.instance.platformRequest("sms:" + line.tertiaryText + "?body=" + line.secondaryText);
            new SendSuccessAction(this).run();
        } catch (ConnectionNotFoundException e) {
            new SendFailAction(this).run();
        }
    }
}
