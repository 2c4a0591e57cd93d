/*
 * The MIDlet's one screen. It shows a start page, the menu, the game that BowlingCanvas runs, the
 * high-score table, the settings and the help and about texts, one page at a time as screen says,
 * and sends the keys to the page shown. While it is on the display a thread repaints it at a steady
 * pace, which is what moves the game's animation.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class BowlingCanvas2 extends Canvas implements Runnable {
	GameMidlet midlet;
	static int width, height;
	static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	int fireKey;
	SoundManager sound;
	HighScoreStore scoreStore;

	/**
	 * The five-entry table, best first, as HighScoreStore.loadScores fills it.
	 */
	static int[] highScores = new int[5];
	static String[] highScoreNames = new String[5];
	int[] ranks = new int[5];

	/**
	 * Sound is silent while soundOff is nonzero; saved with levelSetting as "sound:level".
	 */
	static int soundOff = 0;
	int levelSetting;
	/**
	 * Cleared by GameMidlet once a high score's nickname is saved.
	 */
	boolean nickPending = false;

	/**
	 * The page shown.
	 */
	int screen = 0;
	static final int screenStart = 0, screenGame = 1, screenMenu = 2, screenSettings = 3,
			screenHighScores = 4, screenHelp = 5, screenAbout = 6;
	static final int leftSoftKey = -6, rightSoftKey = -7;

	BowlingCanvas bowling;
	MenuStrings strings;
	/**
	 * The highlighted item of the menu or the settings.
	 */
	int selected = 0;
	/**
	 * The help or about text split into lines, and the first line on the screen.
	 */
	String[] lines;
	int firstLine;
	boolean gameOverPlayed = false;
	Thread thread;

	public BowlingCanvas2(GameMidlet m) {
		midlet = m;
		setFullScreenMode(true);
		width = getWidth();
		height = getHeight();
		fireKey = getKeyCode(FIRE);
		sound = new SoundManager(midlet);
		scoreStore = new HighScoreStore(this);
		scoreStore.loadScores();
		scoreStore.initSettings();
		scoreStore.loadSettings();
		bowling = new BowlingCanvas(this);
		strings = new MenuStrings(this);
	}

	protected void showNotify() {
		thread = new Thread(this);
		thread.start();
	}

	protected void hideNotify() {
		thread = null;
	}

	public void run() {
		while (thread == Thread.currentThread()) {
			repaint();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}
	}

	public void paint(Graphics g) {
		if (screen == screenGame) {
			bowling.paint(g);
			if (BowlingCanvas.state == BowlingCanvas.stateGameOver && !gameOverPlayed) {
				gameOverPlayed = true;
				sound.playGameOver();
			}
			drawLabels(g, null, MenuStrings.menuLabel);
			return;
		}
		g.setClip(0, 0, width, height);
		g.drawImage(BowlingCanvas.bg, 0, 0, g.TOP | g.LEFT);
		g.setFont(font);
		int lineHeight = font.getHeight();
		if (screen == screenStart) {
			g.setColor(255, 255, 255);
			g.drawString(MenuStrings.pressJoystickLabel, width / 2, height / 2, g.TOP | g.HCENTER);
		} else if (screen == screenMenu) {
			drawList(g, MenuStrings.menuItems);
			drawLabels(g, MenuStrings.selectLabel, null);
		} else if (screen == screenSettings) {
			String[] items = new String[MenuStrings.settingsItems.length];
			System.arraycopy(MenuStrings.settingsItems, 0, items, 0, items.length);
			items[0] = items[0] + (soundOff == 0 ? " on" : " off");
			drawList(g, items);
			drawLabels(g, MenuStrings.selectLabel, MenuStrings.menuLabel);
		} else if (screen == screenHighScores) {
			g.setColor(255, 255, 255);
			g.drawString(MenuStrings.menuItems[2], width / 2, 10, g.TOP | g.HCENTER);
			for (int i = 0; i < 5; i++) {
				g.drawString((i + 1) + ". " + highScoreNames[i], 30, 20 + (i + 1) * lineHeight,
						g.TOP | g.LEFT);
				g.drawString("" + highScores[i], width - 30, 20 + (i + 1) * lineHeight,
						g.TOP | g.RIGHT);
			}
			drawLabels(g, null, MenuStrings.menuLabel);
		} else {
			g.setColor(255, 255, 255);
			for (int i = firstLine; i < firstLine + linesPerPage() && i < lines.length
					&& lines[i] != null; i++)
				g.drawString(lines[i], 8, 4 + (i - firstLine) * lineHeight, g.TOP | g.LEFT);
			drawLabels(g, hasMoreLines() ? MenuStrings.nextLabel : null, MenuStrings.menuLabel);
		}
	}

	/**
	 * Draws the items one a line, with a bar behind the highlighted one.
	 */
	void drawList(Graphics g, String[] items) {
		int lineHeight = font.getHeight() + 4;
		int top = (height - items.length * lineHeight) / 2;
		for (int i = 0; i < items.length; i++) {
			if (i == selected) {
				g.setColor(0);
				g.fillRect(20, top + i * lineHeight, width - 40, lineHeight);
			}
			g.setColor(255, 255, 255);
			g.drawString(items[i], width / 2, top + i * lineHeight + 2, g.TOP | g.HCENTER);
		}
	}

	/**
	 * Draws the soft-key labels at the bottom corners; a null label is left out.
	 */
	void drawLabels(Graphics g, String left, String right) {
		g.setFont(font);
		g.setColor(255, 255, 255);
		if (left != null)
			g.drawString(left, 2, height - 2, g.BOTTOM | g.LEFT);
		if (right != null)
			g.drawString(right, width - 2, height - 2, g.BOTTOM | g.RIGHT);
	}

	int linesPerPage() {
		return (height - 4 - font.getHeight()) / font.getHeight();
	}

	boolean hasMoreLines() {
		int next = firstLine + linesPerPage();
		return next < lines.length && lines[next] != null;
	}

	protected void keyPressed(int key) {
		if (screen == screenGame) {
			if (key == rightSoftKey) {
				screen = screenMenu;
				selected = 0;
			} else {
				bowling.handleKey(key);
			}
			return;
		}
		int action = getGameAction(key);
		if (key == rightSoftKey) {
			if (screen != screenMenu && screen != screenStart) {
				screen = screenMenu;
				selected = 0;
			}
		} else if ((action == UP || action == DOWN)
				&& (screen == screenMenu || screen == screenSettings)) {
			int count = screen == screenMenu ? MenuStrings.menuItems.length
					: MenuStrings.settingsItems.length;
			if (action == UP)
				selected = (selected + count - 1) % count;
			else
				selected = (selected + 1) % count;
		} else if (action == FIRE || key == KEY_NUM5 || key == leftSoftKey) {
			select();
		}
		repaint();
	}

	/**
	 * Fire or "Select": chooses the highlighted item, leaves the start page, or turns a page of
	 * text.
	 */
	void select() {
		if (screen == screenStart) {
			screen = screenMenu;
		} else if (screen == screenMenu) {
			if (selected == 0) {
				// A game that is over is not entered again, so its score cannot be saved twice.
				if (BowlingCanvas.state != BowlingCanvas.stateGameOver)
					screen = screenGame;
			} else if (selected == 1) {
				bowling.resetGame();
				gameOverPlayed = false;
				sound.playBackground();
				screen = screenGame;
			} else if (selected == 2) {
				screen = screenHighScores;
			} else if (selected == 3) {
				screen = screenSettings;
				selected = 0;
			} else if (selected == 4) {
				showText(MenuStrings.helpText, screenHelp);
			} else if (selected == 5) {
				showText(MenuStrings.aboutText, screenAbout);
			} else {
				midlet.quit();
			}
		} else if (screen == screenSettings) {
			if (selected == 0) {
				soundOff = 1 - soundOff;
				if (soundOff != 0)
					sound.stopAll();
				scoreStore.saveSettings();
			} else if (selected == 1) {
				scoreStore.resetScores();
			} else {
				screen = screenMenu;
				selected = 0;
			}
		} else if ((screen == screenHelp || screen == screenAbout) && hasMoreLines()) {
			firstLine += linesPerPage();
		}
	}

	void showText(String text, int page) {
		lines = strings.wrapText(text);
		firstLine = 0;
		screen = page;
	}
}
