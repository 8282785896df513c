package unnamed;

/**
 * A food: in the tank a pellet of a catalog item, in the owned list a food with its count as value.
 */
public final class Bubble extends StageObject {
    public Bubble(short id) {
        // Only the id is set; every other field keeps its default.
        this.id = id;
    }
}
