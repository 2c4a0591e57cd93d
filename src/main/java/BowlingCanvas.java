/*
 * Runs one player's ten-frame bowling game on a MIDP canvas. Each repaint calls paint, which draws
 * the current screen and also advances the animation that belongs to the static state value, while
 * handleKey moves that state forward on key presses. A throw goes from aiming (sideways position,
 * then a swinging angle, then a swinging power), through moveBall and drawBall on the long lane
 * view, to drawPlaying and advanceBall on the close-up view. There checkPinHits decides which pins
 * fall and recordThrow stores the result and fills in per-frame scores. Scores, throw history and
 * state are static, so every instance sees the same values.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds the game logic and drawing for the bowling screen. BowlingCanvas2 supplies the screen
 * size, sound, fire key and high-score table, and is the Canvas that maps keys and repaints.
 */
public class BowlingCanvas {
	BowlingCanvas2 game;
	Random random;
	/**
	 * Set to true once checkPinHits has run for the current ball, after which drawPlaying stops
	 * stepping the ball; both resets clear it.
	 */
	boolean pinsFalling;
	/**
	 * How far to each side of the ball checkPinHits reaches for pins. It starts at 7, both resets
	 * set it to 5, and each pin check either adds power / 4 to it or replaces it with a random value.
	 */
	int hitSpread = 7;
	/**
	 * Direction codes that checkPinHits writes into Pin.direction for pins knocked to the left and
	 * to the right.
	 */
	int fallLeft = 1;
	int fallRight = 2;

	/**
	 * resetGame runs first so the pins and the ball state exist before any paint. Trig is
	 * instantiated once here, and the movement and aim code read its static cosTable and sinTable.
	 */
	public BowlingCanvas(BowlingCanvas2 g) {
		game = g;
		resetGame();
		loadImages();
		new Trig();
	}

	/**
	 * Loads every sprite into the static image fields. All the loads share one try block, so the
	 * first resource that fails to load stops the loads after it and leaves those fields null; the
	 * error is only printed.
	 */
	void loadImages() {
		try {
			bg = Image.createImage("/bg.gif");
			pins = Image.createImage("/pins.png");
			ball = Image.createImage("/balls.png");
			leftArrow = Image.createImage("/leftArrow.png");
			rightArrow = Image.createImage("/rightArrow.png");
			meterArc = Image.createImage("/arc.gif");
			smallPin = Image.createImage("/smpin.gif");
			board = Image.createImage("/board.png");
			// Loads /pin0.gif upward, and the array length (9) sets how many images are loaded.
			for (int i = 0; i < pinsFlipped.length; i++)
				pinsFlipped[i] = Image.createImage("/pin" + i + ".gif");
			closeup = Image.createImage("/closeup.gif");
			pinpan = Image.createImage("/pinpan.png");
			pinball = Image.createImage("/pinball.png");

			// score[0..9] hold the digit images used by drawNumber and drawFrameMark; index 10
			// holds the spare mark and index 11 the strike mark.
			for (int i = 0; i < 10; ++i) {
				score[i] = Image.createImage("/score/" + i + ".png");
			}
			score[10] = Image.createImage("/score/sp.png");
			score[11] = Image.createImage("/score/st.png");

		} catch (Exception e) {
			System.out.println("err is here" + e);
		}
	}

	/**
	 * Creates ten new Pin objects with fixed coordinates, grouped as rows of four (0–3), three
	 * (4–6), two (7–8) and one (9). Calling it replaces the earlier objects, so any down flags
	 * they held are dropped.
	 */
	void initPins() {
		pin[0] = new Pin(0, 78, 71, 62, 80);
		pin[1] = new Pin(1, 83, 71, 73, 80);
		pin[2] = new Pin(2, 88, 71, 84, 80);
		pin[3] = new Pin(3, 93, 71, 95, 80);

		pin[4] = new Pin(4, 80, 73, 67, 83);
		pin[5] = new Pin(5, 85, 79, 79, 83);
		pin[6] = new Pin(6, 91, 73, 90, 83);

		pin[7] = new Pin(7, 83, 75, 72, 85);
		pin[8] = new Pin(8, 88, 75, 85, 85);

		pin[9] = new Pin(9, 86, 77, 79, 87);
	}

	/**
	 * Starts a whole new game: rebuilds the pins, resets ball, lane edges, aim and power, sets all
	 * frame scores to -1 and zeroes throwCount and totalScore. throwResults is left as it is, but
	 * drawScoreboard only reads entries below throwCount, so old marks are not drawn.
	 */
	void resetGame() {
		pinsFalling = false;
		hitSpread = 5;
		countdown = 0;
		// Centres the 19-pixel ball sprite horizontally and sets ballY to height - 22, so the
		// sprite's bottom sits 3 pixels above the screen edge.
		ballX = BowlingCanvas2.width / 2 - 10 + 1;
		ballY = BowlingCanvas2.height - 19 - 3;
		initPins();
		// Starting lane edges on the long view. moveBall moves them inward on each step, and the
		// ball goes into the gutter when it crosses one.
		leftEdge = 6;
		rightEdge = 152;
		inGutter = false;
		gutterSide = 0;
		throwDone = false;
		for (int i = 0; i < framePins.length; ++i) {
			framePins[i] = -1;// meaning not computed yet
		}
		// Aim starts at the low end of the 225..315 sweep with angleDir 0, so oscillateAngle first
		// counts up.
		angle = 225;
		powerDir = power = 0;
		angleDir = 0;
		rollFrame = ballFrame = 0;
		for (int i = 0; i < pin.length; i++) {
			pin[i].fallTime = 0;
			pin[i].tilt = 0;
			if (pin[i].down)
				pin[i].direction = 0;
		}
		throwCount = 0;
		state = stateStart;
		totalScore = 0;
	}

	/**
	 * Prepares the next ball without touching scores. It resets the ball, aim, power, gutter state
	 * and pin animation, and returns the state to stateStart.
	 */
	void resetBall() {
		pinsFalling = false;
		hitSpread = 5;
		countdown = 0;
		throwDone = false;
		state = stateStart;
		ballX = BowlingCanvas2.width / 2 - 10 + 1;
		ballY = BowlingCanvas2.height - 19 - 3;
		rollFrame = ballFrame = 0;
		angle = 225;
		powerDir = power = 0;
		angleDir = 0;

		for (int i = 0; i < pin.length; i++) {
			pin[i].tilt = 0;
			pin[i].fallTime = 0;
			if (pin[i].down)
				pin[i].direction = 0;
		}
		leftEdge = 6;
		rightEdge = 152;
		inGutter = false;
		gutterSide = 0;
		// Racks all ten pins when the next throw opens a frame (even throwCount), or is the tenth
		// frame's third ball after a spare, or the previous throw was a strike. Otherwise the pins
		// knocked over by the ball before keep down = true. Example: after a strike on throw 18,
		// throwCount is 19 and throwResults[18] is strike, so the tenth frame is racked again.
		if (throwCount % 2 == 0 && (throwCount < 20 || throwResults[19] == spare)
				|| (throwCount > 0 && throwResults[throwCount - 1] == strike)) {
			pinsLeft = 0;
			for (int i = 0; i < pin.length; i++) {
				pin[i].down = false;
			}

		}

	}

	/**
	 * Draws the lane background and every standing pin through Pin.drawAt at a fixed offset of
	 * (74, 38), underneath whatever the current state adds.
	 */
	void drawBackground(Graphics g) {
		g.drawImage(bg, 0, 0, g.TOP | g.LEFT);
		for (int i = 0; i < pin.length; i++)
			if (!pin[i].down)
				pin[i].drawAt(g, 74, 38);
	}

	/**
	 * Draws the screen and also drives play: the aim, power and rolling branches change angle,
	 * power or the ball position on every call, so the repaint rate sets the animation speed.
	 */
	public void paint(Graphics g) {
		drawBackground(g);
		if (state == stateStart) {
			drawIntro(g);
		} else if (state == stateAimLeft) {
			drawPins(g);
			drawBall(g);
			drawArrows(g);
		} else if (state == stateAimPower) {
			drawPins(g);
			drawBall(g);
			oscillateAngle();
			drawAim(g);
		} else if (state == stateSetPower) {
			drawPins(g);
			drawBall(g);
			drawAim(g);
			updatePower();
			drawPowerMeter(g);
		} else if (state == stateRolling) {
			drawPins(g);
			drawBall(g);
			moveBall();
			animTick++;
		} else if (state == stateScoring) {
			drawPlaying(g);
		} else if (state == stateFrameEnd) {
			drawPlaying(g);
			drawScoreboard(g);
		} else if (state == stateGameOver) {
			drawPlaying(g);
			drawScoreboard(g);
			// Recomputes the final score on every repaint as the sum of framePins. Each entry
			// holds only that frame's own points, not a running total.
			totalScore = framePins[0] + framePins[1] + framePins[2]
					+ framePins[3] + framePins[4] + framePins[5] + framePins[6]
					+ framePins[7] + framePins[8] + framePins[9];
			frameNum++;
		}
	}

	// gfx stuff

	static Image leftArrow, rightArrow, board, meterArc, bg, ball, pins,
			smallPin, closeup, pinpan, pinball; // backgrounds & icons
	/**
	 * pinsFlipped holds nine images; score holds digits 0–9, then the spare mark (10) and the
	 * strike mark (11).
	 */
	static Image pinsFlipped[] = new Image[9], score[] = new Image[12];

	/**
	 * Aim direction in degrees, used as an index into Trig's tables. 270 is the centre that
	 * checkPinHits measures its left and right shifts from.
	 */
	int angle = 270;
	/**
	 * Aim line offsets from (88, 155), computed in drawAim.
	 */
	int lineDx, lineDy;
	/**
	 * 0 while oscillateAngle is raising angle and 1 while lowering it; powerDir plays the same
	 * role for updatePower.
	 */
	int angleDir;
	/**
	 * Throw strength, swept from 0 to 24 in steps of 3 by updatePower and read by drawPowerMeter
	 * and checkPinHits.
	 */
	int power = 0;
	int powerDir;
	Pin pin[] = new Pin[10];
	/**
	 * rollFrame counts moveBall steps and sets the height threshold for the next sprite change;
	 * ballFrame picks which shrinking sprite drawBall shows (0 to 6).
	 */
	int rollFrame;
	int ballFrame = 0;

	int ballX, ballY; // ball

	int leftEdge, rightEdge; // alleys

	static byte stateStart = 0, stateAimLeft = 1, stateAimPower = 2,
			stateSetPower = 3, stateRolling = 4, stateScoring = 5,
			stateFrameEnd = 6, stateGameOver = 7, stateBonus = 8;
	/**
	 * Static, so every instance and other classes read and write the same current state.
	 */
	static byte state = stateStart;
	/**
	 * countdown drives the intro bars. introDone becomes 1 after the first intro and is never
	 * cleared in this class.
	 */
	int countdown = 0, introDone = 0;

	/**
	 * Result codes stored in throwResults next to raw pin counts. Their values are above 10, so
	 * they cannot be taken for a count. MISS marks the unused second slot of a frame that opened
	 * with a strike.
	 */
	static int MISS = 98;
	static int strike = 99;
	static int spare = 100;
	/**
	 * Per-frame scores for frames 0..9, holding -1 until known. Each entry is that frame's own
	 * points, bonus included.
	 */
	static int[] framePins = new int[11];
	static int gameMode = 0;
	/**
	 * Index of the next throw. Frame f uses throws 2f and 2f + 1, and the tenth frame can also use
	 * throw 20.
	 */
	static int throwCount = 0;
	static int[] throwResults = new int[22];
	/**
	 * Numeric value of each throw for the score sums: 10 for a strike, 0 for a MISS slot,
	 * otherwise the pins knocked down by that ball.
	 */
	static int[] pinCounts = new int[22];
	/**
	 * Pins still standing after a frame's first ball. recordThrow compares the second ball's count
	 * with it to detect a spare.
	 */
	static int pinsLeft = 0;
	boolean inGutter = false;
	/**
	 * 0 while on the lane, 1 for the left gutter and 2 for the right; the gutter side fixes the
	 * direction the ball keeps moving in.
	 */
	int gutterSide = 0;

	static int totalScore = 0;

	static Image rollImage;


	int frameNum = 0;
	boolean throwDone = false;

	int extraTicks = 0;
	int extraCount = 0;
	/**
	 * Counts calls so that drawPlaying steps the ball once every third call.
	 */
	int animTick = 0;
	/**
	 * Cycles from 0 to 4 with each advanceBall step.
	 */
	int swayPhase = 0;

	/**
	 * Draws the board image, then one mark for each throw already taken and one number for each
	 * frame score that is known. The first row holds throws 0–9 and frames 0–4. The second row, 20
	 * pixels lower, holds throws 10–20 and frames 5–9. Score numbers sit 9 pixels below the marks.
	 */
	void drawScoreboard(Graphics g) {
		g.drawImage(board, 88, 161, g.TOP | g.HCENTER);
		int row = 163;
		int drawX = 35;
		if (throwCount > 0)
			drawFrameMark(throwResults[0], drawX + 2, row, g);
		if (throwCount > 1)
			drawFrameMark(throwResults[1], drawX + 10, row, g);
		if (throwCount > 2)
			drawFrameMark(throwResults[2], drawX + 20, row, g);
		if (throwCount > 3)
			drawFrameMark(throwResults[3], drawX + 30, row, g);
		if (throwCount > 4)
			drawFrameMark(throwResults[4], drawX + 40, row, g);
		if (throwCount > 5)
			drawFrameMark(throwResults[5], drawX + 50, row, g);
		if (throwCount > 6)
			drawFrameMark(throwResults[6], drawX + 60, row, g);
		if (throwCount > 7)
			drawFrameMark(throwResults[7], drawX + 70, row, g);
		if (throwCount > 8)
			drawFrameMark(throwResults[8], drawX + 80, row, g);
		if (throwCount > 9)
			drawFrameMark(throwResults[9], drawX + 90, row, g);
		if (throwCount > 10)
			drawFrameMark(throwResults[10], drawX + 2, row + 20, g);
		if (throwCount > 11)
			drawFrameMark(throwResults[11], drawX + 10, row + 20, g);
		if (throwCount > 12)
			drawFrameMark(throwResults[12], drawX + 20, row + 20, g);
		if (throwCount > 13)
			drawFrameMark(throwResults[13], drawX + 30, row + 20, g);
		if (throwCount > 14)
			drawFrameMark(throwResults[14], drawX + 40, row + 20, g);
		if (throwCount > 15)
			drawFrameMark(throwResults[15], drawX + 50, row + 20, g);
		if (throwCount > 16)
			drawFrameMark(throwResults[16], drawX + 60, row + 20, g);
		if (throwCount > 17)
			drawFrameMark(throwResults[17], drawX + 70, row + 20, g);
		if (throwCount > 18)
			drawFrameMark(throwResults[18], drawX + 80, row + 20, g);
		if (throwCount > 19)
			drawFrameMark(throwResults[19], drawX + 90, row + 20, g);
		if (throwCount > 20)
			drawFrameMark(throwResults[20], drawX + 100, row + 20, g);

		// scores
		if (framePins[0] > -1)
			drawNumber(framePins[0], drawX + 2, row + 9, g);
		if (framePins[1] > -1)
			drawNumber(framePins[1], drawX + 2 + 20, row + 9, g);
		if (framePins[2] > -1)
			drawNumber(framePins[2], drawX + 2 + 40, row + 9, g);
		if (framePins[3] > -1)
			drawNumber(framePins[3], drawX + 2 + 60, row + 9, g);
		if (framePins[4] > -1)
			drawNumber(framePins[4], drawX + 2 + 80, row + 9, g);

		if (framePins[5] > -1)
			drawNumber(framePins[5], drawX + 2, row + 29, g);
		if (framePins[6] > -1)
			drawNumber(framePins[6], drawX + 2 + 20, row + 29, g);
		if (framePins[7] > -1)
			drawNumber(framePins[7], drawX + 2 + 40, row + 29, g);
		if (framePins[8] > -1)
			drawNumber(framePins[8], drawX + 2 + 60, row + 29, g);
		if (framePins[9] > -1)
			drawNumber(framePins[9], drawX + 2 + 80, row + 29, g);

		// At game over, a black box with the final score is drawn over the play area.
		if (state == stateGameOver) {
			g.setColor(0);
			g.fillRect(10, 79, BowlingCanvas2.width - 20, 50);
			g.setColor(255, 255, 255);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawString("GAME OVER", 88, 83, g.TOP | g.HCENTER);
			g.drawString("Score : " + totalScore, 88, 98, g.TOP
					| g.HCENTER);
			g.drawRect(10, 79, BowlingCanvas2.width - 20, 50);

		}
	}

	/**
	 * Draws the mark for one throw code: the strike image one pixel up and left, the spare image
	 * one pixel up, nothing for MISS, and for any other code the digit image at that index. Before
	 * the mark it draws a banner for the latest throw (gutter, strike or spare) by reading
	 * throwResults[throwCount - 1], so it needs throwCount above 0, which drawScoreboard ensures.
	 */
	void drawFrameMark(int frame, int markX, int markY, Graphics g) {
		if (inGutter) {
			g.setColor(0);
			g.fillRect(10, 61, BowlingCanvas2.width - 20, 15);
			g.setColor(255, 255, 255);
			g.drawRect(10, 61, BowlingCanvas2.width - 20, 15);
			g.drawString("GUTTER BALL! ", BowlingCanvas2.width / 2, 64, g.TOP | g.HCENTER);
		} else if (throwResults[throwCount - 1] == strike) {
			g.setColor(0);
			g.fillRect(10, 61, BowlingCanvas2.width - 20, 15);
			g.setColor(255, 255, 255);
			g.drawRect(10, 61, BowlingCanvas2.width - 20, 15);
			g.drawString("STRIKE", BowlingCanvas2.width / 2, 64, g.TOP | g.HCENTER);
		} else if (throwResults[throwCount - 1] == spare) {
			g.setColor(0);
			g.fillRect(10, 61, BowlingCanvas2.width - 20, 15);
			g.setColor(255, 255, 255);
			g.drawRect(10, 61, BowlingCanvas2.width - 20, 15);
			g.drawString("SPARE", BowlingCanvas2.width / 2, 64, g.TOP | g.HCENTER);
		}
		// strike mark is shifted by -1 pixel
		if (frame == strike)
			g.drawImage(score[11], markX - 1, markY - 1, g.TOP | g.LEFT);
		else if (frame == spare)
			g.drawImage(score[10], markX, markY - 1, g.TOP | g.LEFT);

		else if (frame != MISS)
			g.drawImage(score[frame], markX, markY, g.TOP | g.LEFT);
	}

	/**
	 * Draws a value with digit images. One digit is drawn at scX. Two digits are split by
	 * character and drawn six pixels apart starting at scX - 2; for 17, score[1] goes at scX - 2
	 * and score[7] at scX + 4.
	 */
	void drawNumber(int number, int scX, int scY, Graphics g) {
		String numberString = Integer.toString(number);
		if (numberString.length() > 1) {
			int digit1 = Integer.parseInt("" + numberString.charAt(0));
			int digit2 = Integer.parseInt("" + numberString.charAt(1));
			// two digits
			g.drawImage(score[digit1], scX - 2, scY, g.TOP | g.LEFT);
			g.drawImage(score[digit2], scX - 2 + 6, scY, g.TOP | g.LEFT);
		} else
			g.drawImage(score[number], scX, scY, g.TOP | g.LEFT);
	}

	/**
	 * Close-up stage of a throw. It draws the close-up lane and each pin's falling animation, and
	 * until checkPinHits sets pinsFalling, it keeps drawing the small ball and stepping it with
	 * advanceBall.
	 */
	void drawPlaying(Graphics g) {
		// close-up lanes
		g.drawImage(closeup, 0, 63, g.TOP | g.LEFT);

		for (int i = 0; i < pin.length; i++) {
			pin[i].drawFalling(g);
		}

		if (!pinsFalling) {// pins haven't been knocked down
			if (ballY > 104) {
				if (swayPhase < 2) {
					// Clips to a 13-pixel square and shifts the sprite sheet so that only one
					// small ball frame shows, then restores the full-screen clip so later drawing
					// is not cut off.
					g.setClip(ballX + 3, ballY + 3, 13, 13);
					g.drawImage(ball, ballX + 3 - 24, ballY + 3 - 15,
							g.TOP | g.LEFT);
					g.setClip(0, 0, BowlingCanvas2.width, BowlingCanvas2.height);
				} else {
					g.setClip(ballX + 3, ballY + 3, 13, 13);
					g.drawImage(ball, ballX + 3 - 24, ballY + 3 - 15,
							g.TOP | g.LEFT);
					g.setClip(0, 0, BowlingCanvas2.width, BowlingCanvas2.height);
				}
			} else if (ballY > 70) {
				if (swayPhase < 2) {
					g.setClip(ballX + 4, ballY + 4, 11, 11);
					g.drawImage(ball, ballX + 4 - 26, ballY + 4 - 28,
							g.TOP | g.LEFT);
					g.setClip(0, 0, BowlingCanvas2.width, BowlingCanvas2.height);
				} else {
					g.setClip(ballX + 4, ballY + 4, 11, 11);
					g.drawImage(ball, ballX + 4 - 26, ballY + 4 - 28,
							g.TOP | g.LEFT);
					g.setClip(0, 0, BowlingCanvas2.width, BowlingCanvas2.height);
				}
			}

			// Steps the ball once every third call: animTick goes 1, 2, 3, then triggers, is set
			// to 0 and is incremented back to 1.
			if (animTick > 2) {
				advanceBall();
				animTick = 0;
			}
			animTick++;
		}

	}

	/**
	 * One movement step on the close-up view. On the lane the ball moves 9 units along angle, with
	 * the tables read as values scaled by 10000 and the division truncating; an entry of 5000 adds
	 * 45000 / 10000 = 4 pixels. In a gutter it follows a fixed angle of 300 or 240 instead. Steps
	 * only run while ballY is above 20, and pins are tested once ballY is 90 or less.
	 */
	void advanceBall() {
		if (ballY > 20) {
			if (!inGutter) {
				ballX += 9 * Trig.cosTable[angle] / 10000;
				ballY += 9 * Trig.sinTable[angle] / 10000;
			} else if (gutterSide == 1) {
				ballX += 9 * Trig.cosTable[300] / 10000;
				ballY += 9 * Trig.sinTable[300] / 10000;
			} else if (gutterSide == 2) {
				ballX += 9 * Trig.cosTable[240] / 10000;
				ballY += 9 * Trig.sinTable[240] / 10000;
			}

			// The edges move each step by the x parts of the 300 and 240 directions, so the lane
			// narrows with the perspective. Crossing either edge plays the gutter sound, switches
			// to the gutter and places the ball 12 pixels past that edge.
			if (!inGutter) {
				leftEdge += 9 * Trig.cosTable[300] / 10000;
				rightEdge += 9 * Trig.cosTable[240] / 10000;
				if (ballX <= leftEdge) {
					game.sound.playGutterBall();
					inGutter = true;
					gutterSide = 1;
					ballX = leftEdge - 12;
				} else if (ballX >= rightEdge) {
					game.sound.playGutterBall();
					ballX = rightEdge + 12;
					inGutter = true;
					gutterSide = 2;
				}
			}
			// swayPhase returns to 0 after 4.
			swayPhase++;
			if (swayPhase > 4)
				swayPhase = 0;
			if (ballY <= 90) {// check if pins were hit
				checkPinHits();
			}
		}
	}

	/**
	 * Decides which standing pins fall, records the throw, and moves to stateFrameEnd unless
	 * recordThrow ended the game. pinsFalling is set first, so drawPlaying stops stepping the ball
	 * from the next call on.
	 */
	void checkPinHits() {
		int pinsDown = 0;
		pinsFalling = true;
		int standing = 0;
		// Harder throws spread the hit wider; power 24 adds 6.
		hitSpread = hitSpread + power / 4;
		for (int i = 0; i < pin.length; i++) {
			if (!pin[i].down)
				standing++;
		}
		// A near-centre throw (angle 260..279) with power of at least 20 into a rack of eight or
		// more standing pins replaces hitSpread with a random value. Power moves in steps of 3 from
		// 0, so only 21 and 24 qualify: 21 gives 8..16 and 24 gives 2..7, since the shifted value
		// modulo 9 or 6 ranges from -8..8 or -5..5 before Math.abs.
		if (standing >= 8 && power >= 20 && angle >= 260 && angle < 280) {
			if (power < 24) {
				random = new Random();
				hitSpread = 8 + Math.abs((random.nextInt() >> 1) % 9);
				System.out.println("STRIKE");
			} else {
				random = new Random();
				hitSpread = 2 + Math.abs((random.nextInt() >> 1) % 6);
				System.out.println("HITT");
			}

			System.out.println(">>" + hitSpread);
		}

		// Aiming away from 270 widens the test on that side by a quarter of the difference: angle
		// 290 gives rightShift 5, and angle 250 gives leftShift 5.
		int leftShift = 0;
		int rightShift = 0;
		if (angle > 270) {
			rightShift = (angle - 270) / 4;
		} else if (angle < 270) {
			leftShift = (270 - angle) / 4;
		}
		// A gutter ball knocks nothing down but still records a throw of 0. On the lane, each
		// standing pin is tested against a left point and then a right point; the first test that
		// matches sets the fall direction, and a pin counts only once.
		if (!inGutter) {// ball is on the polished surface
			for (int i = 0; i < pin.length; i++) {
				if (!pin[i].down) {
					if (pin[i].overlaps(ballX + 4 - hitSpread - leftShift,
							hitSpread + leftShift + 5)) {
						pin[i].direction = fallLeft;
						pin[i].down = true;
						pin[i].fallSpeed = 4;
						pinsDown++;
					} else if (pin[i].overlaps(ballX + 4 + 5, hitSpread
							+ rightShift)) {
						pin[i].direction = fallRight;
						pin[i].down = true;
						pin[i].fallSpeed = 4;
						pinsDown++;
					}
				}
			}
		}
		recordThrow(pinsDown);
		if (state != stateGameOver)
			state = stateFrameEnd;
	}

	/**
	 * Another hit test that passes pairs of x values next to ballX to Pin.overlaps: ballX + 3 and
	 * + 9 make a pin fall left, ballX + 9 and + 15 make it fall right. It then records the throw
	 * the same way checkPinHits does, and it is synchronized on this instance.
	 */
	synchronized void knockPins() {
		int pinsDown = 0;
		// pins are only hit when the ball is not in the gutter
		if (!inGutter) {// ball is on the polished surface
			for (int i = 0; i < pin.length; i++) {
				if (pin[i].down)
					continue; // skip pins already knocked over
				if (pin[i].overlaps(ballX + 3, ballX + 3 + 6)) {
					pin[i].direction = Pin.fallLeft;
					pin[i].down = true;
					pinsDown++;
				} else if (pin[i].overlaps(ballX + 3 + 6, ballX + 3 + 6 + 6)) {
					pin[i].direction = Pin.fallRight;
					pin[i].down = true;
					pinsDown++;
				}
			}
		}
		recordThrow(pinsDown);
		if (state != stateGameOver)
			state = stateFrameEnd;
	}

	/**
	 * Stores one throw's code and count, plays its sound, fills in any frame scores that can now
	 * be known, and advances throwCount. Scores wait for their bonus balls: an open frame is
	 * scored at its second ball, a spare at the next ball, a strike after the two balls that
	 * follow it, and two strikes in a row when the third ball lands.
	 */
	void recordThrow(int pinsDown) {
		if (!throwDone) {
			// record results...
			if (throwCount % 2 == 0) {
				// First ball of a frame: the pins it leaves standing are what the second ball must
				// clear for a spare.
				pinsLeft = 10 - pinsDown;
				// A first-ball strike records strike and 10, then moves to the frame's second slot
				// and marks it MISS, so the final increment skips straight to the next frame. From
				// throw 18 on there is no skip, so the tenth frame keeps both slots.
				if (pinsDown == 10) {
					throwResults[throwCount] = strike;
					pinCounts[throwCount] = 10;
					if (throwCount < 18) {
						throwCount++;
						throwResults[throwCount] = MISS;
					}
				} else {
					throwResults[throwCount] = pinsDown;
				}
			} else if (pinsDown == pinsLeft && pinsDown > 0) {
				// Second ball that knocks down exactly the pins left, at least one: a gutter ball
				// after a strike on throw 18 is stored as 0 below. It is a spare, as with 6 then 4,
				// and also after a first ball of 0, when all 10 fell.
				throwResults[throwCount] = spare;
			} else if (pinsDown == 10) {
				// Any other ball that fells all 10 is a strike; otherwise the raw count is stored.
				throwResults[throwCount] = strike;
			} else {
				throwResults[throwCount] = pinsDown;
			}

			// pinCounts gets the number the sums below use. After a first-ball strike, throwCount
			// already points at the MISS slot, so that branch sets the slot's count to 0 and plays
			// the strike sound.
			if (throwResults[throwCount] == strike) {
				pinCounts[throwCount] = 10;
				game.sound.playStrike();
			} else if (throwResults[throwCount] == spare) {
				pinCounts[throwCount] = pinsDown;
				game.sound.playSpare();
			} else if (throwResults[throwCount] == MISS) {
				pinCounts[throwCount] = 0;
				game.sound.playStrike();
			} else {
				pinCounts[throwCount] = throwResults[throwCount];
				if (throwResults[throwCount] >= 1)
					game.sound.playHit();
			}

			// record bonus points and sum results

			if (throwCount == 1) { // 1st frame 2nd roll
				// Open frame, scored at the second ball: 3 then 4 gives framePins[0] = 7.
				if (throwResults[0] != strike && throwResults[1] != strike
						&& throwResults[1] != spare) {
					framePins[0] = pinCounts[0] + pinCounts[1];
				}
			} else if (throwCount == 2) { // 2nd frame
				// A spare in frame 0 is scored on the next ball: 6, a spare of 4, then 5 gives 6 +
				// 4 + 5 = 15.
				if (throwResults[1] == spare) {
					framePins[0] = pinCounts[0] + pinCounts[1] + pinCounts[2];
				}
			} else if (throwCount == 3) { // 2nd frame 2nd roll
				if (throwResults[2] != strike && throwResults[3] != strike
						&& throwResults[3] != spare) {
					framePins[1] = pinCounts[2] + pinCounts[3];
				}
				if (throwResults[1] == spare) {
					framePins[0] = pinCounts[0] + pinCounts[1] + pinCounts[2];
				}
				// A strike in frame 0 followed by a non-strike frame is scored after both of those
				// balls: strike, 3, 4 gives 10 + 3 + 4 = 17.
				if ((throwResults[0] == strike || throwResults[1] == strike)
						&& throwResults[2] != strike) {
					framePins[0] = 10 + pinCounts[2] + pinCounts[3];
				}
			} else if (throwCount == 4) { // 3rd frame
				if (throwResults[3] == spare) {
					framePins[1] = pinCounts[2] + pinCounts[3] + pinCounts[4];
				}

				// Two strikes in a row score 20 plus the following ball: strike, strike, 7 gives
				// 27 for frame 0.
				if ((throwResults[0] == strike || throwResults[1] == strike)
						&& throwResults[2] == strike) {
					framePins[0] = 20 + pinCounts[4];
				}

			} else if (throwCount == 5) { // 3rd frame, 2nd roll
				if (throwResults[4] != strike && throwResults[5] != strike
						&& throwResults[5] != spare) {
					framePins[2] = pinCounts[4] + pinCounts[5];
				}
				// These repeat the throw-4 checks because a strike on throw 4 moves throwCount to
				// 5 before this chain runs, so the throw-4 block never sees that ball.
				if (throwResults[3] == spare) {
					framePins[1] = pinCounts[2] + pinCounts[3] + pinCounts[4];
				}

				if ((throwResults[0] == strike || throwResults[1] == strike)
						&& throwResults[2] == strike) {
					framePins[0] = 20 + pinCounts[4];
				}
				if ((throwResults[2] == strike || throwResults[3] == strike)
						&& throwResults[4] != strike) {
					framePins[1] = 10 + pinCounts[4] + pinCounts[5];
				}
			} else if (throwCount == 6) {
				// Later frames repeat the same pattern, shifted by two throws per frame: spare and
				// double-strike bonuses are checked at the next even throw and again at the odd
				// throw after it, and strike-then-open bonuses at the odd throw.
				if (throwResults[5] == spare) {
					framePins[2] = pinCounts[4] + pinCounts[5] + pinCounts[6];
				}

				if ((throwResults[2] == strike || throwResults[3] == strike)
						&& throwResults[4] == strike) {
					framePins[1] = 20 + pinCounts[6];
				}
			} else if (throwCount == 7) {
				if (throwResults[6] != strike && throwResults[7] != strike
						&& throwResults[7] != spare) {
					framePins[3] = pinCounts[6] + pinCounts[7];
				}
				if (throwResults[5] == spare) {
					framePins[2] = pinCounts[4] + pinCounts[5] + pinCounts[6];
				}

				if ((throwResults[2] == strike || throwResults[3] == strike)
						&& throwResults[4] == strike) {
					framePins[1] = 20 + pinCounts[6];
				}

				if ((throwResults[4] == strike || throwResults[5] == strike)
						&& throwResults[6] != strike) {
					framePins[2] = 10 + pinCounts[6] + pinCounts[7];
				}
			} else if (throwCount == 8) {
				if (throwResults[7] == spare) {
					framePins[3] = pinCounts[6] + pinCounts[7] + pinCounts[8];
				}

				if ((throwResults[4] == strike || throwResults[5] == strike)
						&& throwResults[6] == strike) {
					framePins[2] = 20 + pinCounts[8];
				}
			} else if (throwCount == 9) {
				if (throwResults[8] != strike && throwResults[9] != strike
						&& throwResults[9] != spare) {
					framePins[4] = pinCounts[8] + pinCounts[9];
				}

				if (throwResults[7] == spare) {
					framePins[3] = pinCounts[6] + pinCounts[7] + pinCounts[8];
				}

				if ((throwResults[4] == strike || throwResults[5] == strike)
						&& throwResults[6] == strike) {
					framePins[2] = 20 + pinCounts[8];
				}

				if ((throwResults[6] == strike || throwResults[7] == strike)
						&& throwResults[8] != strike) {
					framePins[3] = 10 + pinCounts[8] + pinCounts[9];
				}
			} else if (throwCount == 10) { // 6th frame
				if (throwResults[9] == spare) {
					framePins[4] = pinCounts[8] + pinCounts[9] + pinCounts[10];
				}

				if ((throwResults[6] == strike || throwResults[7] == strike)
						&& throwResults[8] == strike) {
					framePins[3] = 20 + pinCounts[10];
				}
			} else if (throwCount == 11) { // 6th frame, 2nd roll

				if (throwResults[10] != strike && throwResults[11] != strike
						&& throwResults[11] != spare) {
					framePins[5] = pinCounts[10] + pinCounts[11];
				}

				if (throwResults[9] == spare) {
					framePins[4] = pinCounts[8] + pinCounts[9] + pinCounts[10];
				}

				if ((throwResults[6] == strike || throwResults[7] == strike)
						&& throwResults[8] == strike) {
					framePins[3] = 20 + pinCounts[10];
				}

				if ((throwResults[8] == strike || throwResults[9] == strike)
						&& throwResults[10] != strike) {
					framePins[4] = 10 + pinCounts[10] + pinCounts[11];
				}
			}
			// 7th frame
			if (throwCount == 12) {

				if (throwResults[11] == spare) {
					framePins[5] = pinCounts[10] + pinCounts[11] + pinCounts[12];
				}

				if ((throwResults[8] == strike || throwResults[9] == strike)
						&& throwResults[10] == strike) {
					framePins[4] = 20 + pinCounts[12];
				}
			} else if (throwCount == 13) {

				if (throwResults[12] != strike && throwResults[13] != strike
						&& throwResults[13] != spare) {
					framePins[6] = pinCounts[12] + pinCounts[13];
				}

				if (throwResults[11] == spare) {
					framePins[5] = pinCounts[10] + pinCounts[11] + pinCounts[12];
				}

				if ((throwResults[8] == strike || throwResults[9] == strike)
						&& throwResults[10] == strike) {
					framePins[4] = 20 + pinCounts[12];
				}

				if ((throwResults[10] == strike || throwResults[11] == strike)
						&& throwResults[12] != strike) {
					framePins[5] = 10 + pinCounts[12] + pinCounts[13];
				}
			} else if (throwCount == 14) {
				if (throwResults[13] == spare) {
					framePins[6] = pinCounts[12] + pinCounts[13] + pinCounts[14];
				}

				if ((throwResults[10] == strike || throwResults[11] == strike)
						&& throwResults[12] == strike) {
					framePins[5] = 20 + pinCounts[14];
				}
			} else if (throwCount == 15) {
				if (throwResults[14] != strike && throwResults[15] != strike
						&& throwResults[15] != spare) {
					framePins[7] = pinCounts[14] + pinCounts[15];
				}

				if (throwResults[13] == spare) {
					framePins[6] = pinCounts[12] + pinCounts[13] + pinCounts[14];
				}

				if ((throwResults[10] == strike || throwResults[11] == strike)
						&& throwResults[12] == strike) {
					framePins[5] = 20 + pinCounts[14];
				}

				if ((throwResults[12] == strike || throwResults[13] == strike)
						&& throwResults[14] != strike) {
					framePins[6] = 10 + pinCounts[14] + pinCounts[15];
				}
			} else if (throwCount == 16) {
				if (throwResults[15] == spare) {
					framePins[7] = pinCounts[14] + pinCounts[15] + pinCounts[16];
				}

				if ((throwResults[12] == strike || throwResults[13] == strike)
						&& throwResults[14] == strike) {
					framePins[6] = 20 + pinCounts[16];
				}
			} else if (throwCount == 17) {

				if (throwResults[16] != strike && throwResults[17] != strike
						&& throwResults[17] != spare) {
					framePins[8] = pinCounts[16] + pinCounts[17];
				}

				if (throwResults[15] == spare) {
					framePins[7] = pinCounts[14] + pinCounts[15] + pinCounts[16];
				}

				if ((throwResults[12] == strike || throwResults[13] == strike)
						&& throwResults[14] == strike) {
					framePins[6] = 20 + pinCounts[16];
				}

				if ((throwResults[14] == strike || throwResults[15] == strike)
						&& throwResults[16] != strike) {
					framePins[7] = 10 + pinCounts[16] + pinCounts[17];
				}
			} else if (throwCount == 18) {
				if (throwResults[17] == spare) {
					framePins[8] = pinCounts[16] + pinCounts[17] + pinCounts[18];
				}

				if ((throwResults[14] == strike || throwResults[15] == strike)
						&& throwResults[16] == strike) {
					framePins[7] = 20 + pinCounts[18];
				}
			} else if (throwCount == 19) {
				// Tenth frame: when it holds neither a strike nor a spare, the frame is the sum of
				// the two balls and the game ends here without throw 20.
				if (throwResults[18] != strike && throwResults[19] != strike
						&& throwResults[19] != spare) {
					framePins[9] = pinCounts[18] + pinCounts[19];
					state = stateGameOver;
				}

				if (throwResults[17] == spare) {
					framePins[8] = pinCounts[16] + pinCounts[17] + pinCounts[18];
				}

				if ((throwResults[14] == strike || throwResults[15] == strike)
						&& throwResults[16] == strike) {
					framePins[7] = 20 + pinCounts[18];
				}

				// A strike in frame 8 takes its bonus from throws 18 and 19. The tenth frame is
				// never skipped, so both slots hold real counts even after a strike on 18.
				if (throwResults[16] == strike || throwResults[17] == strike) {
					framePins[8] = 10 + pinCounts[18] + pinCounts[19];
				}

			} else if (throwCount == 20) {
				// Third ball of the tenth frame: the frame is the plain sum of throws 18, 19 and
				// 20, and the game ends.
				framePins[9] = pinCounts[18] + pinCounts[19] + pinCounts[20];
				state = stateGameOver;
			}
			// throwDone blocks a second recording of the same ball until resetBall clears it.
			throwCount++;
			throwDone = true;
		}
	}// end of func

	/**
	 * Computes a strike bonus for the throw index framePos. If the throw two later is not a
	 * strike, it adds the two counts that follow. If it is a strike, and only when framePos is
	 * above 2, it adds 20 and the count four throws later. The result is written to framePins at
	 * that same index.
	 */
	void scoreStrike(int framePos) {
		if (throwResults[framePos] == strike) {
			if (throwResults[framePos + 2] != strike) {
				// grab bonus points from next frame
				framePins[framePos] = 10 + pinCounts[framePos + 2]
						+ pinCounts[framePos + 3];
			} else {
				if (framePos > 2) {
					if (throwResults[framePos + 2] == strike) {
						framePins[framePos] = 20 + pinCounts[framePos + 4];
					}
				}
			}
		}
	}

	/**
	 * Draws every pin with Pin.draw, whatever its down flag.
	 */
	void drawPins(Graphics g) {
		for (int i = 0; i < pin.length; i++) {
			pin[i].draw(g);
		}
	}

	/**
	 * One rolling step on the long view, called from paint in stateRolling. It moves the ball and
	 * lane edges the same way advanceBall does, places a gutter ball 20 pixels past the left edge
	 * or 10 past the right, and advances the shrinking sprite.
	 */
	void moveBall() {
		if (!inGutter) {
			ballX += 9 * Trig.cosTable[angle] / 10000;
			ballY += 9 * Trig.sinTable[angle] / 10000;
		} else if (gutterSide == 1) {
			ballX += 9 * Trig.cosTable[300] / 10000;
			ballY += 9 * Trig.sinTable[300] / 10000;
		} else if (gutterSide == 2) {
			ballX += 9 * Trig.cosTable[240] / 10000;
			ballY += 9 * Trig.sinTable[240] / 10000;
		}

		if (!inGutter) {
			leftEdge += 9 * Trig.cosTable[300] / 10000;
			rightEdge += 9 * Trig.cosTable[240] / 10000;
			if (ballX <= leftEdge) {
				inGutter = true;
				gutterSide = 1;
				ballX = leftEdge - 20;
				game.sound.playGutterBall(); // play gutter ball here
			} else if (ballX >= rightEdge) {
				inGutter = true;
				gutterSide = 2;
				ballX = rightEdge + 10;
				game.sound.playGutterBall();
			}
		}
		// ballFrame moves to the next smaller sprite once the ball is above rollFrame quarters of
		// the screen height; with rollFrame 2, that means above half the height. rollFrame also
		// grows by one on every call, so the threshold moves down the screen over time.
		if (ballY < rollFrame * BowlingCanvas2.height / 4) {
			ballFrame++;
			rollFrame++;
		}
		rollFrame++;
	}

	/**
	 * Draws the ball. While rolling, ballFrame picks a sprite from the sheet by clipping to a
	 * shrinking square (19, 17, 15, 13, 11, 9 pixels) and offsetting the image so that frame shows
	 * through. Reaching ballFrame 6 ends the long view: the positions switch to the close-up
	 * coordinates and the state becomes stateScoring.
	 */
	void drawBall(Graphics g) {
		if (state == stateRolling) {
			if (ballFrame == 0) {
				g.setClip(ballX, ballY, 19, 19);
				g.drawImage(ball, ballX, ballY, g.TOP | g.LEFT);
				g.setClip(0, 0, BowlingCanvas2.width, BowlingCanvas2.height);
				if (rollFrame >= 10)
					rollFrame = 0;

			} else if (ballFrame == 1) {
				g.setClip(ballX + 1, ballY + 1, 17, 17);
				g.drawImage(ball, ballX + 1, ballY + 1 - 19, g.TOP | g.LEFT);
				g.setClip(0, 0, BowlingCanvas2.width, BowlingCanvas2.height);
			} else if (ballFrame == 2) {
				g.setClip(ballX + 2, ballY + 2, 15, 15);
				g.drawImage(ball, ballX + 2 - 22, ballY + 2, g.TOP | g.LEFT);
				g.setClip(0, 0, BowlingCanvas2.width, BowlingCanvas2.height);
			} else if (ballFrame == 3) {
				g.setClip(ballX + 3, ballY + 3, 13, 13);
				g.drawImage(ball, ballX + 3 - 24, ballY + 3 - 15, g.TOP | g.LEFT);
				g.setClip(0, 0, BowlingCanvas2.width, BowlingCanvas2.height);
			} else if (ballFrame == 4) {
				g.setClip(ballX + 4, ballY + 4, 11, 11);
				g.drawImage(ball, ballX + 4 - 26, ballY + 4 - 28, g.TOP | g.LEFT);
				g.setClip(0, 0, BowlingCanvas2.width, BowlingCanvas2.height);
			} else if (ballFrame == 5) {
				g.setClip(ballX + 5, ballY + 5, 9, 9);
				g.drawImage(ball, ballX + 5 - 17, ballY + 5 - 30, g.TOP | g.LEFT);
				g.setClip(0, 0, BowlingCanvas2.width, BowlingCanvas2.height);
			} else if (ballFrame == 6) {
				g.setClip(ballX + 5, ballY + 5, 9, 9);
				g.drawImage(ball, ballX + 5 - 17, ballY + 5 - 30, g.TOP | g.LEFT);
				g.setClip(0, 0, BowlingCanvas2.width, BowlingCanvas2.height);
				// A gutter ball is placed at x 24 or 127 for the close-up; a ball on the lane
				// instead gets the close-up edges 23 and 128.
				if (inGutter) {
					if (gutterSide == 1)
						ballX = 23 + 1;
					else if (gutterSide == 2)
						ballX = 128 - 1;
				} else {
					leftEdge = 23;
					rightEdge = 128;
				}
				state = stateScoring;
			}

		} else {
			g.setClip(ballX, ballY, 19, 19);
			g.drawImage(ball, ballX, ballY, g.TOP | g.LEFT);
			g.setClip(0, 0, BowlingCanvas2.width, BowlingCanvas2.height);
		}
	}

	/**
	 * Sweeps angle between 225 and 315 in steps of 5, one step per repaint in stateAimPower, and
	 * reverses angleDir at either end; going from 225 to 315 takes 18 repaints.
	 */
	void oscillateAngle() {
		if (angleDir == 0) {
			angle += 5;
			if(angle >= 315){
				angleDir = 1;
			}
		} else {
			angle -= 5;
			if (angle <= 225){
				angleDir = 0;
			}
		}
	}

	/**
	 * Draws the aim arc centred at two thirds of the screen height, then a 35-pixel line from (88,
	 * 155) in the angle direction, using the same scaled tables as the ball movement.
	 */
	void drawAim(Graphics g) {
		lineDx = 35 * Trig.cosTable[angle] / 10000;
		lineDy = 35 * Trig.sinTable[angle] / 10000;
		g.drawImage(meterArc, BowlingCanvas2.width / 2, 2 * BowlingCanvas2.height / 3, g.VCENTER
				| g.HCENTER);
		g.setColor(255, 255, 255);
		g.drawLine(88, 155, 88 + lineDx, 155 + lineDy);
	}

	/**
	 * A 50-pixel meter whose filled part rises from the bottom by 2 pixels per power unit; power
	 * 24 fills 48 pixels.
	 */
	void drawPowerMeter(Graphics g) {
		g.setColor(0);
		g.fillRect(23, 100, 8, 50);
		g.setColor(255, 128, 0);
		g.fillRect(23, 100 + (50 - power * 2), 8, power * 2);
		g.setColor(255, 255, 255);
		g.drawRect(23, 100, 8, 50);
	}

	/**
	 * Moves power by 3 per repaint, going 0, 3, ... 24 and back down to 0, and reverses at each
	 * end.
	 */
	void updatePower() {
		if (powerDir == 0) {
			power += 3;
			if (power >= 24)
				powerDir = 1;
		} else {
			power -= 3;
			if (power <= 0)
				powerDir = 0;
		}
	}

	/**
	 * rightArrow is drawn to the left of the ball and leftArrow to its right, both at the bottom
	 * of the screen.
	 */
	void drawArrows(Graphics g) {
		g.drawImage(rightArrow, ballX - 11 - 3,
				BowlingCanvas2.height - 15 - 3, g.TOP | g.LEFT);
		g.drawImage(leftArrow, ballX + 19 + 3,
				BowlingCanvas2.height - 15 - 3, g.TOP | g.LEFT);
	}

	/**
	 * Intro animation: countdown climbs to 8 over eight repaints, then falls back with the pins
	 * drawn, and at 0 the state moves to stateAimLeft. The two bars and the crossbar are drawn
	 * from countdown, so they extend and then retract.
	 */
	void drawIntro(Graphics g) {
		if (introDone == 0) {
			countdown++;
			if (countdown > 7) {
				introDone = 1;

			}
		} else {
			for (int i = 0; i < pin.length; i++) {
				pin[i].draw(g);
			}
			// Since introDone stays 1, a later stateStart set by resetBall with countdown 0 moves
			// to stateAimLeft on its first repaint.
			countdown--;
			if (countdown <= 0) {
				state = stateAimLeft;
			}
		}
		g.setColor(255, 255, 255);
		g.fillRect(71, 66, 3, countdown);
		g.fillRect(100, 66, 3, countdown);
		g.fillRect(74, 66 + countdown, 27, 2);

	}

	// input

	void handleKey(int key) {

		// Canvas.RIGHT, KEY_NUM6 and -4 move the ball right; Canvas.LEFT, KEY_NUM4 and -3 move it
		// left. Moves only happen in stateAimLeft, in steps of 5. Because each bound is checked
		// before the step, ballX stays between 20 and 120.
		switch (key) {
		case -4:
		case Canvas.RIGHT:
		case Canvas.KEY_NUM6:
			if (state == stateAimLeft && ballX < 116)
				ballX += 5;
			System.out.println("ballX=" + ballX);
			break;
		case -3:
		case Canvas.LEFT:
		case Canvas.KEY_NUM4:
			System.out.println("ballX=" + ballX);
			if (state == stateAimLeft && ballX > 24)
				ballX -= 5;
			break;
		default:
			break;
		}

		// Fire is the game's fireKey, the FIRE mapping or the 5 key. It confirms the position,
		// then the angle, then the power and releases the ball; after a throw it sets up the next
		// ball, and at game over it starts high-score entry or goes back to the menu.
		if (key == game.fireKey || game.getGameAction(key) == Canvas.FIRE
				|| key == Canvas.KEY_NUM5) {
			if (state == stateAimLeft) {
				state = stateAimPower;
			} else if (state == stateAimPower) {
				state = stateSetPower;
			} else if (state == stateSetPower) {
				state = stateRolling;
				game.sound.playThrowBall();
			} else if (state == stateFrameEnd) {
				resetBall();
			} else if (state == stateGameOver) {
				// The total qualifies when it reaches the fifth entry of highScores. position
				// becomes the first index whose entry the total matches or beats; for example, a
				// total below entries 0 and 1 but at least entry 2 gives 2.
				if (totalScore >= BowlingCanvas2.highScores[5 - 1]) {
					GameMidlet.score = totalScore;
					game.midlet.saved = false;
					// calculate the position in the table
					for (int i = 0; i < 5; i++) {
						if (totalScore >= BowlingCanvas2.highScores[i]) {
							GameMidlet.position = i;
							break;
						}
					}
					game.midlet.showNickPrompt(); // Display nickprompt
				} else {
					game.screen = BowlingCanvas2.screenMenu;
				}
			}
		}
		game.repaint();
	}
}
