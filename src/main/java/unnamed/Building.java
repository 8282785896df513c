/*
 * A catalog building holding cost, tier, size and slots; its id is set at construction.
 */
package unnamed;

public final class Building extends Item {
    public int cost;
    public int tier;
    public int size;
    public int slots;

    public Building(byte id) {
        this.id = id;
    }
}
