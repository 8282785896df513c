package unnamed;

/**
 * The session the server opens at login (-1): its id and token.
 */
public final class Analytics {
    public static String sessionId;
    public static String token;
    public boolean enabled;

    public static void send() {
    }

    public final void dismiss() {
    }

    public final void end() {
    }
}
