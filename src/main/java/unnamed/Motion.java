/*
 * Plain mutable holder for a position and motion values. The constructors set only x, y and
 * optionally margin, and leave the other fields at zero.
 */
package unnamed;

public final class Motion
{
	public int x;
	public int y;
	public int size;
	public int speed;
	public int extent;
	public int margin;

	public Motion() {
		this.x = 0;
		this.y = 0;
	}

	public Motion(int x, int y, int margin) {
		this.x = x;
		this.y = y;
		this.margin = margin;
	}

	public Motion(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
