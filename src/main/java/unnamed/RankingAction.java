package unnamed;

final class RankingAction implements Action {
    private final OpenPlayerMenuAction menu;

    RankingAction(OpenPlayerMenuAction menu) {
        this.menu = menu;
    }

    public final void run() {
    }
}
