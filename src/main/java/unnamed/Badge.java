/*
 * A catalog badge entry that adds nothing to Item.
 */
package unnamed;

public final class Badge extends Item {
}
