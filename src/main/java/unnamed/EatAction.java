package unnamed;

final class EatAction implements Action {
    private final OpenFoodMenuAction menu;

    EatAction(OpenFoodMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
        new FoodMenuAction(OpenFoodMenuAction.getController(menu)).run();
    }
}
