package unnamed;

import java.util.Random;

public final class Utils {
    private static final Random random = new Random();

    /**
     * A random number from min to max, both included.
     */
    public static int random(int min, int max) {
        // Needs max >= min; with min == max the result is always min.
        return min + Math.abs(random.nextInt()) % (max - min + 1);
    }
}
