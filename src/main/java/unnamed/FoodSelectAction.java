package unnamed;

final class FoodSelectAction implements Action {
    private final FoodMenuAction menu;
    private final Bubble food;

    FoodSelectAction(FoodMenuAction menu, Bubble food) {
        this.menu = menu;
        this.food = food;
    }

    /**
     * Remembers the food and asks for the amount on the tank's amount panel.
     */
    public final void run() {
        // Passes the chosen food together with a new FoodMenuAction over the same screen.
        FoodMenuAction.getScreen(menu).askAmount(food, new FoodMenuAction(FoodMenuAction.getScreen(menu)));
    }
}
