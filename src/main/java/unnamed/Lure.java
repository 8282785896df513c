/*
 * A catalog item that also carries a rarity, level and price.
 */
package unnamed;

public final class Lure extends Item {
    public int rarity;
    public int level;
    public int price;
}
