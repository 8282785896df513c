package unnamed;

public final class TokenCodec {
    private static TokenCodec instance;

    public static TokenCodec getInstance() {
        if (instance == null) {
            instance = new TokenCodec();
        }
        return instance;
    }

    public final String encode(String key, String payload) {
        return payload;
    }
}
