package unnamed;

/**
 * The guide's close command: shows again the screen the guide was opened over.
 */
final class GuideCloseAction implements Action {
    private final GuideScreen screen;

    GuideCloseAction(GuideScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        // Goes back to whatever screen the guide covered, not to a fixed one.
        GuideScreen.getBackground(screen).show();
    }
}
