/*
 * A catalog bonus entry: an Item with a rarity value.
 */
package unnamed;

public final class Bonus extends Item {
    public int rarity;
}
