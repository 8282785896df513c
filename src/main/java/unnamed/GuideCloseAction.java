package unnamed;

final class GuideCloseAction implements Action {
    GuideCloseAction(GuideScreen screen) {
    }

    public final void run() {
    }
}
