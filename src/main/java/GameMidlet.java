/*
 * Runs the bowling game as a MIDlet: startApp shows the BowlingCanvas2 screen, and showNickPrompt
 * swaps in a form that asks for a nickname of at most three characters. Pressing Save stores the
 * static score at table position in canvas.scoreStore, shifting lower ranks first, then returns
 * to the canvas.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet implements CommandListener
{
    public Display display = Display.getDisplay(this);
    public BowlingCanvas2 canvas= new BowlingCanvas2(this);
    private Form nickForm;
    TextField nickField;
    private Command saveCommand;
    static int score=0;
    static int position=0;
    /**
     * Set by the first accepted save and never cleared here, so later Save presses are ignored for
     * the life of this object.
     */
    boolean saved=false;
    protected void startApp()
    {
        display.setCurrent(canvas);
    }
    protected void pauseApp()
    {
    }
    public void showNickPrompt()
    {
        nickForm = new Form("    High score    ");
	nickForm.append("Please Enter Your Nick Name");
	nickField = new TextField("", "", 3, TextField.ANY);
	nickForm.append(nickField);
	saveCommand = new Command("Save", Command.BACK, 1);
	nickForm.addCommand(saveCommand);
	nickForm.setCommandListener(this);
	display.setCurrent(nickForm);
    }
    public void commandAction(Command c,Displayable d)
    {
	if((c.getCommandType() == Command.BACK) && !saved)
	{
	    // An empty nickname leaves the form on screen and saves nothing.
	    if(nickField.getString().length()>0)
	    {
		saved=true;
		// Shift the lower-ranked entries down one place before storing the new one
		for(int loop=position+1; loop<5; loop++)
		{
		    // Reads highScores[loop-1] and writes it to rank loop; with position 1 it writes
		    // ranks 2 to 4 from entries 1 to 3, and with position 4 it does not run.
		    canvas.scoreStore.saveScore(0, BowlingCanvas2.highScores[loop-1], loop, BowlingCanvas2.highScoreNames[loop-1]);
		}
		canvas.scoreStore.saveScore(0, score, position, nickField.getString());
		canvas.scoreStore.loadScores();
		canvas.nickPending=false; 
		canvas.screen=BowlingCanvas2.screenHighScores;
		canvas.sound.playHiScore();
		display.setCurrent(canvas);
	    }
	}
	System.gc();
    }
    protected void destroyApp(boolean unconditional)
    {
	display.setCurrent(null);
    }
    public void quit()
    {
        destroyApp(true);
        notifyDestroyed();
    }
}
