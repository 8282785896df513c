package unnamed;

/**
 * The token the portal link carries: the payload's UTF-8 bytes mixed with the key's bytes in turn
 * and written as hex digits, so it travels in a URL as it is.
 */
public final class TokenCodec {
    private static TokenCodec instance;

    public static TokenCodec getInstance() {
        if (instance == null) {
            instance = new TokenCodec();
        }
        return instance;
    }

    public final String encode(String key, String payload) {
        byte[] keyBytes = key == null ? new byte[0] : key.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] bytes = payload.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        StringBuffer token = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int b = (bytes[i] ^ (keyBytes.length == 0 ? 0 : keyBytes[i % keyBytes.length])) & 0xff;
            token.append(Character.forDigit(b >> 4, 16)).append(Character.forDigit(b & 15, 16));
        }
        return token.toString();
    }
}
