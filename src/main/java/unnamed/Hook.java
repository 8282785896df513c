/*
 * A catalog item that also carries a rarity and a price.
 */
package unnamed;

public final class Hook extends Item {
    public int rarity;
    public int price;
}
