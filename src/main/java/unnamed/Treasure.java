package unnamed;

public final class Treasure extends Cursor2 {
}
