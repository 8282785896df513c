/*
 * A button's state: its caption, two flags and a timer.
 */
package unnamed;

public final class StageButton {
    public String caption = "";
    public boolean enabled;
    public boolean ready;
    public int timer;
}
