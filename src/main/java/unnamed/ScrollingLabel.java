/*
 * Single-line label that scrolls text too wide for its range. setScrolling starts or stops
 * movement, update moves x by speed once per call between two bounds, and draw paints the text at
 * the current position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollingLabel
{
	private String text;
	private Motion motion;
	private int range;
	private int baseY;
	private int textWidth;

	public ScrollingLabel() {
	}

	public ScrollingLabel(int x, int y, int range, String text) {
		this.motion = new Motion(x, y);
		this.range = range;
		this.text = text;
		this.textWidth = GraphicsUtil.font.stringWidth(text);
		// baseY stores the starting x, not y; update and setScrolling treat it as the rightmost x.
		this.baseY = x;
	}

	public final void resetPosition(int x) {
		this.motion.x = x;
	}

	public final void setY(int y) {
		this.motion.y = y;
	}

	public final void setText(String text) {
		this.text = text;
		this.textWidth = GraphicsUtil.font.stringWidth(text);
	}

	public final void setScrolling(boolean active) {
		if (active) {
			this.motion.speed = 1;
		} else {
			this.motion.speed = 0;
			this.motion.x = this.baseY;
		}
	}

	public final void draw(Graphics g) {
		GraphicsUtil.drawText(g, this.text, this.motion.x, this.motion.y, 65280, 0, 6);
	}

	public final void drawColored(Graphics g, int color) {
		GraphicsUtil.drawText(g, this.text, this.motion.x, this.motion.y, color, 6);
	}

	public final void update() {
		// Text wider than the visible range bounces back and forth inside it
		if (this.textWidth > this.range) {
			this.motion.x -= this.motion.speed;
			// The left bound is baseY - textWidth + range, where the text's right edge meets the
			// end of the range. For example, baseY 10, width 100 and range 60 keep x between -30
			// and 10, and speed reverses at each end.
			if (this.motion.x < this.baseY - this.textWidth + this.range) {
				this.motion.x = this.baseY - this.textWidth + this.range;
				this.motion.speed = -this.motion.speed;
			}

			if (this.motion.x > this.baseY) {
				this.motion.x = this.baseY;
				this.motion.speed = -this.motion.speed;
			}
		} else {
			this.motion.x = this.baseY;
		}

	}
}
