package unnamed;

/**
 * An object the server places by kind (type) and id, with one value; the tank's and the stage's
 * objects and the task bars are all of this kind.
 */
public class StageObject extends Item {
    public int type;
    /**
     * A maxValue of 0 means a Shell built with it never reaches mode 1.
     */
    public int maxValue;
    public int width;
    public int height;
}
