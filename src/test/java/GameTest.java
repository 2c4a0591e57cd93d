/*
 * Plays the game as a player would: GameMidlet runs in MicroEmulator's headless emulator, with its
 * record stores in files, and is driven by key codes and paints of its canvas. Whatever depends on
 * the animation runs on the emulator's event thread, where it is not interleaved with the paints
 * that the canvas's own thread asks for.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Each test starts from a fresh launch with the record stores emptied, drives the canvas by
 * calling keyPressed and paint directly, and checks the static fields of BowlingCanvas and
 * BowlingCanvas2 and the pixels painted into an off-screen image.
 */
public class GameTest {
	/**
	 * SELECT and MENU match BowlingCanvas2's leftSoftKey and rightSoftKey, so MENU leads to the
	 * menu from every page but the start page and the menu itself, and SELECT chooses like fire.
	 */
	static final int FIRE = -5, LEFT = -3, RIGHT = -4, UP = -1, DOWN = -2, SELECT = -6, MENU = -7;
	// The placeholder tunes' lengths in bytes, by which the sound stand-in names them
	static final int BACKGROUND = 8, THROW = 9, STRIKE = 10, GUTTER = 11, GAME_OVER = 12, HIT = 13,
			SPARE = 14, HIGH_SCORE = 15;
	// Colours of the placeholder art
	static final int WHITE = 0xffffff, LANE = 0x8b5a2b, CLOSEUP = 0xc8a060, LEANING_LEFT = 0xd8d8d8,
			LEANING_RIGHT = 0xb0b0b0, STRIKE_MARK = 0xff0000, SPARE_MARK = 0xffff00;

	GameMidlet midlet;
	BowlingCanvas2 canvas;
	BowlingCanvas game;
	Image screen;
	Graphics graphics;
	/**
	 * The real output stream is kept so that printing can still reach the console while it is
	 * being captured, and so quit can put it back.
	 */
	PrintStream console = System.out;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@Before
	public void start() {
		// Deleting the store files makes every test begin with the default high-score table and
		// settings; listFiles gives null when the folder is absent, which the loop's guard allows
		// for.
		File[] stores = new File(System.getProperty("user.home"), ".microemulator/suite-null").listFiles();
		for (int i = 0; stores != null && i < stores.length; i++)
			stores[i].delete();
		// Every byte printed, including each line that Sound.play writes, is copied into printed
		// for sounds() and also passed on to the console; the stream flushes on each println.
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				printed.write(b);
				console.write(b);
			}
		}, true));
		launch();
	}

	void launch() {
		Headless.main(new String[] {"--rms", "file", "--appclassloader", "system", "GameMidlet"});
		// The MIDlet that Headless started is taken from the bridge, and its canvas and game are
		// reached through its fields.
		midlet = (GameMidlet) MIDletBridge.getCurrentMIDlet();
		canvas = midlet.canvas;
		game = canvas.bowling;
		// Tests paint into this image instead of the emulator's display, so pixel reads see
		// exactly the last paint the test asked for.
		screen = Image.createImage(BowlingCanvas2.width, BowlingCanvas2.height);
		graphics = screen.getGraphics();
	}

	@After
	public void quit() {
		// A test that quits the MIDlet itself has already replaced it, so it is not quit a second
		// time.
		if (MIDletBridge.getCurrentMIDlet() == midlet)
			midlet.quit();
		System.setOut(console);
	}

	// Closes the program and starts it again; a static field keeps nothing over a real restart.
	void restart() {
		midlet.quit();
		// Clearing the field means that after launch only loadSettings decides whether sound is
		// on, so the test sees the saved setting and not the value left over in the JVM.
		BowlingCanvas2.soundOff = 0;
		launch();
	}

	/**
	 * A Throwable raised on the event thread would be lost there, so it is kept in failure, and
	 * the latch is counted down even after a failure so the waiting test never hangs.
	 */
	abstract class Steps implements Runnable {
		Throwable failure;
		CountDownLatch done = new CountDownLatch(1);

		abstract void steps() throws Exception;

		public void run() {
			try {
				steps();
			} catch (Throwable t) {
				failure = t;
			}
			done.countDown();
		}
	}

	void onEventThread(Steps steps) throws Throwable {
		// callSerially queues the steps behind the events already pending; the test waits up to 30
		// seconds, fails if they never ran, and then rethrows any failure on its own thread.
		midlet.display.callSerially(steps);
		assertTrue(steps.done.await(30, TimeUnit.SECONDS));
		if (steps.failure != null)
			throw steps.failure;
	}

	void press(final int... keys) throws Throwable {
		// All the keys go through keyPressed in order, within one run on the event thread.
		onEventThread(new Steps() {
			void steps() {
				for (int i = 0; i < keys.length; i++)
					canvas.keyPressed(keys[i]);
			}
		});
	}

	// The display changes on the event thread, after what is queued there.
	Displayable current() throws Throwable {
		// A one-element array carries the result out of the anonymous class, whose captured locals
		// must be final.
		final Displayable[] shown = new Displayable[1];
		onEventThread(new Steps() {
			void steps() {
				shown[0] = midlet.display.getCurrent();
			}
		});
		return shown[0];
	}

	// From any page: to the menu, down to the item and choose it.
	void choose(int item) throws Throwable {
		// FIRE leaves the start page with selected at 0, and MENU from a game or another page also
		// resets selected to 0; MENU on the menu itself changes nothing, so the DOWN loop relies
		// on wrapping, as in 6 to 0 to 1 for item 1.
		press(canvas.screen == BowlingCanvas2.screenStart ? FIRE : MENU);
		while (canvas.selected != item)
			press(DOWN);
		press(FIRE);
	}

	void paint() {
		canvas.paint(graphics);
	}

	int pixel(int x, int y) {
		int[] rgb = new int[1];
		// getRGB gives ARGB, and the mask drops the alpha so values compare with the 24-bit colour
		// constants.
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	// What the sound stand-in printed since the last call
	String sounds() {
		String played = printed.toString();
		// Resetting after reading means each call returns only what was printed since the previous
		// call.
		printed.reset();
		return played;
	}

	static boolean has(String played, int tune) {
		// Matches the line Sound.play prints, "Sound: N bytes, loop L", where N is one of the tune
		// constants above.
		return played.indexOf("Sound: " + tune + " bytes") >= 0;
	}

	int standing() {
		int n = 0;
		for (int i = 0; i < game.pin.length; i++)
			if (!game.pin[i].down)
				n++;
		return n;
	}

	/**
	 * Sets up the ball if the last one is done, moves it (negative: left), fixes the aim and the power
	 * as they swing by the values given and waits until the ball has done its work. Returns the pins
	 * it knocked down.
	 */
	int throwBall(final int moves, final int angle, final int power) throws Throwable {
		final int[] knocked = new int[1];
		onEventThread(new Steps() {
			void steps() {
				// After a ball, the game waits in stateFrameEnd until fire is pressed, which sets
				// up the next ball.
				if (BowlingCanvas.state == BowlingCanvas.stateFrameEnd)
					canvas.keyPressed(FIRE);
				// The game moves on only when painted, so paints stand in for time; the cap fails
				// the test instead of looping forever if the state never comes.
				for (int n = 0; BowlingCanvas.state != BowlingCanvas.stateAimLeft; n++) {
					assertTrue(n < 100);
					paint();
				}
				int before = standing();
				for (int i = 0; i < Math.abs(moves); i++)
					canvas.keyPressed(moves < 0 ? LEFT : RIGHT);
				canvas.keyPressed(FIRE);
				// The aim swings with each paint, and fire is pressed at the exact wanted value; a
				// value the swing never reaches fails at the cap.
				for (int n = 0; game.angle != angle; n++) {
					assertTrue(n < 100);
					paint();
				}
				canvas.keyPressed(FIRE);
				for (int n = 0; game.power != power; n++) {
					assertTrue(n < 100);
					paint();
				}
				canvas.keyPressed(FIRE);
				// Rolling and scoring take many more paints than aiming, hence the larger cap.
				for (int n = 0; BowlingCanvas.state == BowlingCanvas.stateRolling
						|| BowlingCanvas.state == BowlingCanvas.stateScoring; n++) {
					assertTrue(n < 1000);
					paint();
				}
				// One more paint leaves the close-up showing the pins as they ended, for the pixel
				// checks that follow.
				paint();
				// Pins already down before this ball are left out of the count.
				knocked[0] = before - standing();
			}
		});
		return knocked[0];
	}

	int strike() throws Throwable {
		return throwBall(8, 245, 21);
	}

	int gutterBall() throws Throwable {
		return throwBall(-11, 270, 0);
	}

	/**
	 * Records balls with these pin counts the way the game records a rolled ball, then paints.
	 */
	void bowl(final int... counts) throws Throwable {
		onEventThread(new Steps() {
			void steps() {
				for (int i = 0; i < counts.length; i++) {
					// Each count goes through resetBall and recordThrow as a rolled ball would;
					// forcing stateFrameEnd lets the next count be recorded without animation,
					// while game over is kept so tests can check it.
					game.resetBall();
					game.recordThrow(counts[i]);
					if (BowlingCanvas.state != BowlingCanvas.stateGameOver)
						BowlingCanvas.state = BowlingCanvas.stateFrameEnd;
				}
				paint();
			}
		});
	}

	void bowlZeros(int balls) throws Throwable {
		// A new int array is all zeros, so this records that many balls that hit nothing.
		bowl(new int[balls]);
	}

	@Test
	public void startShowsThePromptAndFireOpensTheMenu() throws Throwable {
		assertSame(canvas, current());
		onEventThread(new Steps() {
			void steps() {
				paint();
			}
		});
		// Pixels in this band that differ from the lane colour show that the prompt text was drawn
		// there.
		int lit = 0;
		for (int x = 0; x < BowlingCanvas2.width; x++)
			for (int y = 90; y < 140; y++)
				if (pixel(x, y) != LANE)
					lit++;
		assertTrue(lit > 20);
		press(FIRE);
		assertEquals(BowlingCanvas2.screenMenu, canvas.screen);
	}

	@Test
	public void menuMovesTheHighlightChoosesAndGoesBack() throws Throwable {
		// FIRE opens the menu at item 0, and UP wraps to the last one: (0 + 7 - 1) % 7 = 6.
		press(FIRE, UP);
		assertEquals(6, canvas.selected);
		// Three DOWN presses wrap 6 to 0, 1 and then 2; MENU on the menu does nothing, so SELECT
		// then chooses item 2, the high scores.
		press(DOWN, DOWN, DOWN, MENU);
		assertEquals(BowlingCanvas2.screenMenu, canvas.screen);
		press(SELECT);
		assertEquals(BowlingCanvas2.screenHighScores, canvas.screen);
		press(MENU, DOWN, DOWN, DOWN, FIRE);
		assertEquals(BowlingCanvas2.screenSettings, canvas.screen);
		press(MENU);
		assertEquals(BowlingCanvas2.screenMenu, canvas.screen);
	}

	@Test
	public void aStraightThrowKnocksMostPinsWhichFallTheirWay() throws Throwable {
		choose(1);
		sounds();
		int knocked = throwBall(0, 270, 21);
		assertTrue(knocked >= 8);
		assertEquals(knocked, BowlingCanvas.pinCounts[0]);
		String played = sounds();
		assertTrue(has(played, THROW));
		assertTrue(has(played, knocked == 10 ? STRIKE : HIT));
		// The ball's centre is at x 88 in the close-up: pins reaching left of it fall left.
		for (int i = 0; i < 10; i++) {
			Pin pin = game.pin[i];
			// One pixel just inside the pin's close-up image tells apart the upright image and the
			// two leaning ones.
			int closeUp = pixel(pin.cx + 1, pin.cy + 1);
			if (!pin.down)
				assertEquals(WHITE, closeUp);
			else if (pin.cx < 88)
				assertEquals(LEANING_LEFT, closeUp);
			else
				assertEquals(LEANING_RIGHT, closeUp);
		}
	}

	@Test
	public void aSecondBallKnocksOnlyStandingPinsAndAGutterBallNone() throws Throwable {
		choose(1);
		assertEquals(7, throwBall(0, 270, 0));
		boolean[] first = new boolean[10];
		for (int i = 0; i < 10; i++) {
			first[i] = game.pin[i].down;
			// The standing-pins marker in the top strip: lit where a standing pin's small image lies
			int x = game.pin[i].x - 74 + 1, y = game.pin[i].y - 38 + 1;
			boolean lit = false;
			for (int j = 0; j < 10; j++) {
				Pin other = game.pin[j];
				// A point lies on another standing pin's marker when it is inside that pin's 3 by
				// 6 pixel small image, moved back by (74, 38).
				lit |= !other.down && x >= other.x - 74 && x < other.x - 71 && y >= other.y - 38
						&& y < other.y - 32;
			}
			assertEquals(lit ? WHITE : LANE, pixel(x, y));
		}
		assertEquals(2, throwBall(-5, 280, 0));
		assertEquals(2, BowlingCanvas.throwResults[1]);
		for (int i = 0; i < 10; i++)
			if (first[i]) {
				assertTrue(game.pin[i].down);
				// resetBall cleared the direction of pins knocked by the first ball, so they do
				// not fall again in the close-up.
				assertEquals(0, game.pin[i].direction);
			}
		// the head pin, down since the first ball, is not drawn in the close-up
		assertTrue(first[9]);
		assertEquals(CLOSEUP, pixel(79 + 1, 87 + 15));
		sounds();
		assertEquals(0, gutterBall());
		assertTrue(game.inGutter);
		assertTrue(has(sounds(), GUTTER));
		assertEquals(0, BowlingCanvas.throwResults[2]);
	}

	@Test
	public void aWholeGameIsScoredOnTheBoardToGameOver() throws Throwable {
		sounds();
		choose(1);
		assertEquals(10, strike());
		assertEquals(3, throwBall(0, 280, 0));
		assertEquals(7, throwBall(-11, 290, 0));
		assertEquals(7, throwBall(0, 270, 0));
		assertEquals(2, throwBall(-5, 280, 0));
		// Twelve gutter balls fill frames four to nine, two balls each.
		for (int i = 0; i < 12; i++)
			gutterBall();
		strike();
		strike();
		// After two strikes in the tenth frame the game still waits for a third ball.
		assertEquals(BowlingCanvas.stateFrameEnd, BowlingCanvas.state);
		strike();
		assertEquals(BowlingCanvas.stateGameOver, BowlingCanvas.state);
		// Traced: strike plus 3 and 7 is 20, the spare plus 7 is 17, then 7 and 2 make 9, and
		// three tenth-frame strikes make 30; 20 + 17 + 9 + 30 = 76.
		int[] frames = {20, 17, 9, 0, 0, 0, 0, 0, 0, 30};
		for (int i = 0; i < 10; i++)
			assertEquals(frames[i], BowlingCanvas.framePins[i]);
		assertEquals(76, BowlingCanvas.totalScore);
		assertEquals(STRIKE_MARK, pixel(35 + 2 - 1, 163 - 1));
		assertEquals(SPARE_MARK, pixel(35 + 30, 163 - 1));
		assertEquals(WHITE, pixel(35 + 20, 163));
		assertEquals(WHITE, pixel(35 + 2, 163 + 9));
		String played = sounds();
		int[] expected = {BACKGROUND, THROW, STRIKE, SPARE, HIT, GUTTER, GAME_OVER};
		for (int i = 0; i < expected.length; i++)
			assertTrue(has(played, expected[i]));
		// A further paint after game over must not play the game-over tune again, since
		// gameOverPlayed is already set.
		onEventThread(new Steps() {
			void steps() {
				paint();
			}
		});
		assertFalse(has(sounds(), GAME_OVER));
	}

	@Test
	public void continueReturnsToTheGameAsLeftButNotToOneThatIsOver() throws Throwable {
		choose(1);
		throwBall(0, 270, 0);
		press(MENU);
		assertEquals(BowlingCanvas2.screenMenu, canvas.screen);
		choose(0);
		assertEquals(BowlingCanvas2.screenGame, canvas.screen);
		// One ball thrown and three pins standing show that continuing kept the game as it was.
		assertEquals(1, BowlingCanvas.throwCount);
		assertEquals(3, standing());
		assertEquals(2, throwBall(-5, 280, 0));
		// Two balls in frame one and 18 zeros finish the game, so continuing afterwards leaves the
		// screen on the menu.
		bowlZeros(18);
		press(MENU);
		choose(0);
		assertEquals(BowlingCanvas2.screenMenu, canvas.screen);
	}

	@Test
	public void highScoresShowTheDefaultTableOnAFirstRun() throws Throwable {
		choose(2);
		assertEquals(BowlingCanvas2.screenHighScores, canvas.screen);
		String[] names = {"Joe", "Pro", "Jim", "Tim", "Noa"};
		int[] scores = {100, 70, 30, 10, 2};
		for (int i = 0; i < 5; i++) {
			assertEquals(names[i], BowlingCanvas2.highScoreNames[i]);
			assertEquals(scores[i], BowlingCanvas2.highScores[i]);
		}
	}

	void saveNickname(String name) throws Throwable {
		midlet.nickField.setString(name);
		// The Save command is handed straight to commandAction while the nickname form is the
		// current screen.
		midlet.commandAction(new Command("Save", Command.BACK, 1), current());
	}

	@Test
	public void aNewHighScoreIsSavedAtItsRankUnderANickname() throws Throwable {
		choose(1);
		// Ten frames of 5 and 0 total 50, which ranks third, between 70 and 30, and pushes Noa's 2
		// off the table.
		bowl(new int[] {5, 0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 0, 5, 0});
		assertEquals(50, BowlingCanvas.totalScore);
		press(FIRE);
		assertTrue(current() instanceof Form);
		saveNickname("");
		// An empty nickname is not saved, and the form stays shown.
		assertTrue(current() instanceof Form);
		sounds();
		saveNickname("Ann");
		assertSame(canvas, current());
		assertEquals(BowlingCanvas2.screenHighScores, canvas.screen);
		assertTrue(has(sounds(), HIGH_SCORE));
		String[] names = {"Joe", "Pro", "Ann", "Jim", "Tim"};
		int[] scores = {100, 70, 50, 30, 10};
		for (int i = 0; i < 5; i++) {
			assertEquals(names[i], BowlingCanvas2.highScoreNames[i]);
			assertEquals(scores[i], BowlingCanvas2.highScores[i]);
		}
		choose(1);
		bowlZeros(20);
		// A total of 0 makes no high score, so fire returns to the menu without a form.
		press(FIRE);
		assertSame(canvas, current());
		assertEquals(BowlingCanvas2.screenMenu, canvas.screen);
	}

	@Test
	public void soundOffSilencesEverySoundAndIsRemembered() throws Throwable {
		choose(3);
		press(FIRE);
		// FIRE on settings item 0 turns soundOff from 0 to 1 and saves it.
		assertEquals(1, BowlingCanvas2.soundOff);
		restart();
		sounds();
		choose(1);
		strike();
		// No line of the form "Sound: " at all, not only the missing tunes checked elsewhere.
		assertEquals(-1, sounds().indexOf("Sound: "));
		choose(3);
		press(FIRE);
		choose(1);
		assertTrue(has(sounds(), BACKGROUND));
	}

	@Test
	public void resetRecordRestoresTheDefaultTableForGood() throws Throwable {
		choose(1);
		bowlZeros(18);
		// Eighteen zeros and then 1 and 2 total 3, which beats only the last entry's 2, so Max
		// takes rank five.
		bowl(1, 2);
		press(FIRE);
		saveNickname("Max");
		assertEquals("Max", BowlingCanvas2.highScoreNames[4]);
		choose(3);
		// DOWN moves to settings item 1, which resets the scores.
		press(DOWN, FIRE);
		assertEquals("Noa", BowlingCanvas2.highScoreNames[4]);
		restart();
		assertEquals("Noa", BowlingCanvas2.highScoreNames[4]);
		assertEquals(2, BowlingCanvas2.highScores[4]);
	}

	@Test
	public void helpAndAboutAreWrappedToTheScreen() throws Throwable {
		String[] texts = {MenuStrings.helpText, MenuStrings.aboutText};
		for (int t = 0; t < 2; t++) {
			choose(4 + t);
			assertEquals(BowlingCanvas2.screenHelp + t, canvas.screen);
			StringBuffer shown = new StringBuffer();
			// The wrapped array may end in nulls; each line must fit the width, and together the
			// lines must give back the text with nothing dropped or added.
			for (int i = 0; i < canvas.lines.length && canvas.lines[i] != null; i++) {
				assertTrue(BowlingCanvas2.font.stringWidth(canvas.lines[i]) <= BowlingCanvas2.width);
				shown.append(canvas.lines[i]);
			}
			assertEquals(texts[t], shown.toString());
		}
	}

	@Test
	public void exitEndsTheMidlet() throws Throwable {
		choose(6);
		// Quitting ends the MIDlet, so the bridge no longer reports it as current.
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void eachThrowIsMarkedInItsSlotOnTheBoard() throws Throwable {
		choose(1);
		for (int i = 0; i < 5; i++) {
			assertEquals(7, throwBall(0, 270, 0));
			assertEquals(1, throwBall(-3, 285, 0));
		}
		// throws 8 and 9, the fifth frame's, at + 80 and + 90 as the second row has them
		assertEquals(WHITE, pixel(35 + 80, 163 + 1));
		assertEquals(WHITE, pixel(35 + 90, 163 + 1));
		assertEquals(0x004000, pixel(35 + 100, 163 + 1));
	}

	@Test
	public void theTenthFrameEndsAsItsBallsRule() throws Throwable {
		choose(1);
		bowlZeros(18);
		bowl(3, 4);
		assertEquals(7, BowlingCanvas.framePins[9]);
		assertEquals(BowlingCanvas.stateGameOver, BowlingCanvas.state);
		// strike then a gutter ball: a third ball, and the last game's 4 is not counted again
		choose(1);
		bowlZeros(18);
		bowl(10, 0);
		assertFalse(BowlingCanvas.state == BowlingCanvas.stateGameOver);
		bowl(0);
		assertEquals(BowlingCanvas.stateGameOver, BowlingCanvas.state);
		assertEquals(10, BowlingCanvas.totalScore);
		// a spare earns a third ball
		choose(1);
		bowlZeros(18);
		bowl(6, 4);
		assertFalse(BowlingCanvas.state == BowlingCanvas.stateGameOver);
		bowl(5);
		assertEquals(15, BowlingCanvas.totalScore);
		// strike then 7: the third ball finds the 3 pins left standing
		choose(1);
		bowlZeros(18);
		assertEquals(10, strike());
		assertEquals(7, throwBall(0, 270, 0));
		assertEquals(3, throwBall(9, 245, 21));
		assertEquals(BowlingCanvas.stateGameOver, BowlingCanvas.state);
		assertEquals(20, BowlingCanvas.totalScore);
	}

	@Test
	public void allTenPinsOnASecondBallAreASpare() throws Throwable {
		choose(1);
		// Ten pins on a second ball are a spare, not a strike: frame one is 10 + 3 = 13 and frame
		// two 7, so the total is 20.
		bowl(0, 10, 3, 4);
		bowlZeros(16);
		assertEquals(BowlingCanvas.spare, BowlingCanvas.throwResults[1]);
		assertEquals(13, BowlingCanvas.framePins[0]);
		assertEquals(20, BowlingCanvas.totalScore);
	}

	@Test
	public void aPerfectGameScores300() throws Throwable {
		choose(1);
		// Twelve strikes are ten frames and two bonus balls, each frame scoring 30, for 300.
		bowl(new int[] {10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10});
		assertEquals(BowlingCanvas.stateGameOver, BowlingCanvas.state);
		assertEquals(300, BowlingCanvas.totalScore);
	}
}
