package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * The token the portal link carries: the payload's UTF-8 bytes mixed with the key's bytes in turn
 * and written as hex digits, so it travels in a URL as it is.
 */
public final class TokenCodec {
    private static final String HEX = "0123456789abcdef";
    private static TokenCodec instance;

    public static TokenCodec getInstance() {
        if (instance == null) {
            instance = new TokenCodec();
        }
        return instance;
    }

    /**
     * The key must not be empty, since i % 0 throws. Each payload byte becomes two lowercase hex
     * digits, and applying the same key again decodes it.
     */
    public final String encode(String key, String payload) {
        StringBuffer token = new StringBuffer();
        try {
            byte[] keyBytes = key.getBytes("UTF-8");
            byte[] bytes = payload.getBytes("UTF-8");
            for (int i = 0; i < bytes.length; i++) {
                // & 0xff stops sign extension so b >> 4 stays 0-15: 'p' (0x70) with 'k' (0x6b)
                // gives 0x1b, written "1b".
                int b = (bytes[i] ^ keyBytes[i % keyBytes.length]) & 0xff;
                token.append(HEX.charAt(b >> 4)).append(HEX.charAt(b & 15));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return token.toString();
    }
}
