package unnamed;

final class GoHomeAction implements Action {
    private final OpenFoodMenuAction menu;

    GoHomeAction(OpenFoodMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
    }
}
