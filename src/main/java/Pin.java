/*
 * One pin of the rack. It has a place on the long lane view (x, y), where it is drawn with the small
 * pin image while it stands, and a place on the close-up view (cx, cy), where drawFalling shows it
 * upright or falling to the side that checkPinHits chose for it.
 */
import javax.microedition.lcdui.Graphics;

public class Pin {
	/**
	 * Fall direction codes, the same as BowlingCanvas's fallLeft and fallRight.
	 */
	static int fallLeft = 1, fallRight = 2;

	int x, y; // long lane view
	int cx, cy; // close-up view
	boolean down = false;
	/**
	 * fallLeft or fallRight for a pin knocked by the current ball; 0 for a standing pin and, after
	 * resetBall, for one knocked by an earlier ball.
	 */
	int direction = 0;
	/**
	 * fallTime grows by fallSpeed on each drawFalling call while the pin falls; tilt is the fall
	 * frame it has reached, 0 to 3.
	 */
	int fallTime, tilt, fallSpeed;

	public Pin(int id, int x, int y, int cx, int cy) {
		this.x = x;
		this.y = y;
		this.cx = cx;
		this.cy = cy;
	}

	/**
	 * Draws the pin on the long lane view while it stands.
	 */
	void draw(Graphics g) {
		if (!down)
			g.drawImage(BowlingCanvas.smallPin, x, y, g.TOP | g.LEFT);
	}

	/**
	 * Draws the standing-pins marker: the small pin at its long lane place moved back by (dx, dy),
	 * so that (74, 38) puts the rack in the top strip that the close-up view does not cover.
	 */
	void drawAt(Graphics g, int dx, int dy) {
		g.drawImage(BowlingCanvas.smallPin, x - dx, y - dy, g.TOP | g.LEFT);
	}

	/**
	 * Draws the pin on the close-up view: upright (image 0) while it stands, and while it falls one
	 * more leaning frame every two calls, 1 to 4 to the left or 5 to 8 to the right, lying at the
	 * last one. A pin knocked by an earlier ball is not drawn.
	 */
	void drawFalling(Graphics g) {
		if (!down) {
			g.drawImage(BowlingCanvas.pinsFlipped[0], cx, cy, g.TOP | g.LEFT);
		} else if (direction != 0) {
			fallTime += fallSpeed;
			tilt = fallTime / 8;
			if (tilt > 3)
				tilt = 3;
			if (direction == fallLeft)
				g.drawImage(BowlingCanvas.pinsFlipped[1 + tilt], cx, cy, g.TOP | g.LEFT);
			else
				g.drawImage(BowlingCanvas.pinsFlipped[5 + tilt], cx, cy, g.TOP | g.LEFT);
		}
	}

	/**
	 * True when the span from x over w pixels meets the pin's close-up span, from cx over the 8
	 * pixels of its upright image.
	 */
	boolean overlaps(int x, int w) {
		return x < cx + 8 && cx < x + w;
	}
}
