/*
 * Holds a shared client id string that starts out empty.
 */
package unnamed;

public final class ClientConfig {
    public static String clientId = "";
}
