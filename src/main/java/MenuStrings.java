/**
 * Holds the fixed texts for the menus, help, settings and soft-key labels, and breaks long text
 * into lines that fit the screen. wrapText builds each word character by character and places it
 * only when its trailing space arrives, which is why the texts here end with a space. A word joins
 * the current line unless the line width plus the word reaches the screen width minus 16. In that
 * case it starts the next line, and the width restarts at that word's width: with a screen width
 * of 176, a width of 150 plus a 12-pixel word gives 162, which is at least 160, so the line
 * breaks. The array has one slot per screen width of text plus four, and unused slots stay null.
 */
class MenuStrings {
    BowlingCanvas2 game ;

    static final String  aboutText = "Kingpin Bowling v1.1.1               English Nokia - Series60.         For more information,            feedback please email support@kingpin.example.       Copyright Kingpin 2003.             All Rights Reserved.                     ";
    static final String  menuItems[] = {"Continue", "New game", "High scores", "Settings", "Help", "About", "Exit" } ;
    static final String helpText = "Score a perfect strike in the 10 pin bowling on your mobile. Press Key4 or Key6 to place the ball towards Left or Right respectively. Press Joystick to set the angle of the ball. Press Joystick again to set the force of your throw and to release the ball. ";
    static final String[] settingsItems = {"Sound", "Reset record", "Menu" } ;
    static final String  selectLabel = "Select" ;
    static final String  nextLabel = "Next" ;
    static final String  menuLabel = "Menu" ;
    static final String pressJoystickLabel = "Press joystick";


    MenuStrings(BowlingCanvas2 canvas) {
        game = canvas;
    }

    // Splits text into lines at spaces so each line fits the screen width
    public String[] wrapText(String text) {
        StringBuffer  word = new StringBuffer();
        int lineIndex = 0 ;
        int lineWidth = 0 ;
        String[] lines = new String[ (( BowlingCanvas2.font.stringWidth(text) / (BowlingCanvas2.width  ))  + 4  ) ] ;

        for ( int i=0; i < text.length(); i++) {
            word.append( text.charAt(i) );
            if (text.charAt(i) == ' ') {
                if ( lineWidth +  BowlingCanvas2.font.stringWidth(word.toString()) >= BowlingCanvas2.width -  16 ) {
                    lineWidth = BowlingCanvas2.font.stringWidth(word.toString());
                    lineIndex = lineIndex + 1;
                    if ( lines[lineIndex] != null ) {
                        lines[lineIndex] = lines[lineIndex] + word.toString() ;
                    }  else {
                        lines[lineIndex] =  word.toString();
                    }
                }
                else {
                    lineWidth = lineWidth + BowlingCanvas2.font.stringWidth(word.toString());
                    if ( lines[lineIndex] != null ) {
                        lines[lineIndex] = lines[lineIndex] + word ;
                    }  else {
                        lines[lineIndex] = word.toString();
                    }
                }
                word.delete(0, word.length());
            }
        }
        return lines;
    }
}
