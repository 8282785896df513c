package unnamed;

final class OpenShopAction implements Action {
    private final FoodMenuAction menu;

    OpenShopAction(FoodMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
    }
}
