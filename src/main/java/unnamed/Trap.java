/*
 * A stage object of its own kind, with no added members.
 */
package unnamed;

public final class Trap extends StageObject {
}
