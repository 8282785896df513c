package unnamed;

public final class Trap extends Cursor2 {
}
