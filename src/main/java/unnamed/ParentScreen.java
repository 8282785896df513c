package unnamed;

public final class ParentScreen {
}
