/*
 * One shared flag object, created on the first getInstance call; active starts false.
 */
package unnamed;

/**
 * Whether the breeding screen is open.
 */
public final class BreedingState {
    private static BreedingState instance;
    public boolean active;

    public static BreedingState getInstance() {
        if (instance == null) {
            instance = new BreedingState();
        }
        return instance;
    }
}
