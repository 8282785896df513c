package unnamed;

/**
 * A slot of the tank and the fish that lives in it, if any.
 */
public final class Decoration extends StageObject {
    /**
     * Null while the slot holds no fish.
     */
    public Creature creature;
}
