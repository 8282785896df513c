/*
 * A catalog quest; Shell uses its amount as the target value.
 */
package unnamed;

public final class Quest extends Item {
    public int rarity;
    public int price;
    public int amount;
}
