package unnamed;

final class FoodSelectAction implements Action {
    private final FoodMenuAction menu;
    private final Bubble food;

    FoodSelectAction(FoodMenuAction menu, Bubble food) {
        this.menu = menu;
        this.food = food;
    }

    public final void run() {
    }
}
