/*
 * Loads eight tone sounds from JAR resources and plays them on request. The constructor fills
 * static fields, so every SoundManager shares one set of Sound objects, and a second construction
 * replaces them. Each play method goes through playSound, which does nothing while
 * BowlingCanvas2.soundOff is nonzero and does not restart a sound that is already playing.
 */
import com.nokia.mid.sound.Sound;

import java.io.DataInputStream;

import javax.microedition.midlet.MIDlet;

public class SoundManager
{
        static Sound bgMusic;
        static Sound throwBall;
        static Sound strike;
        static Sound gutterBall;
	static Sound gameOver;
        static Sound hit;
        static Sound spare;
	static Sound hiScore;


        public SoundManager(MIDlet mid)
        {
        try
        {

            // One scratch buffer serves every load; loadSound copies the bytes out, so each Sound
            // gets its own array and the next load may overwrite the buffer.
            byte[] dataHolder = new byte[1000];  //Assuming sound files will be smaller than 1000 bytes

            bgMusic = loadSound(mid, "/audio/bg.ott", dataHolder);
            throwBall = loadSound(mid, "/audio/throwball.ott", dataHolder);
            strike = loadSound(mid, "/audio/strike.ott", dataHolder);
            gutterBall = loadSound(mid, "/audio/gutterball.ott", dataHolder);
	    gameOver = loadSound(mid, "/audio/gameover.ott", dataHolder);
            hit = loadSound(mid, "/audio/hit.ott", dataHolder);
            spare = loadSound(mid, "/audio/spare.ott", dataHolder);
            hiScore = loadSound(mid, "/audio/hiscore.ott", dataHolder);

        }
        catch(Exception e)
        {
            // A failed load jumps here and skips all the loads after it, leaving those static
            // fields null.
            System.out.println("Error Loading sounds  "+ e);
            e.printStackTrace();
        }
        }

        /* Static function used to load a sound file.
         * Returns a Sound object.
         * Sound format must be .ott format.
         */
        public static Sound loadSound(MIDlet midlet, String filename, byte[] buffer) throws Exception
        {
            DataInputStream dis = new DataInputStream(midlet.getClass().getResourceAsStream(filename));
            // A single read fills at most buffer.length bytes and may return fewer; only the count
            // it returns is copied into the new array.
            int length = dis.read(buffer);
            byte[] data = new byte[length];
            System.arraycopy(buffer, 0, data, 0, data.length);

            Sound snd = new Sound(data, Sound.FORMAT_TONE);

            dis.close();
            return snd;
        }

        public void stopAll()
        {
            bgMusic.stop();
            throwBall.stop();
            strike.stop();
            gutterBall.stop();
            hit.stop();
            spare.stop();
	    gameOver.stop();
	    hiScore.stop();
        }

        public void playThrowBall()
        {
            playSound(throwBall,1);
        }

        public void playStrike()
        {
            playSound(strike,1);
        }

        public void playGutterBall()
        {
            playSound(gutterBall,1);
        }

        public void playHit()
        {
            playSound(hit,1);
        }

        public void playSpare()
        {
            playSound(spare,1);
        }

        public void playGameOver()
        {
            playSound(gameOver,1);
        }

	public void playHiScore()
        {
            playSound(hiScore,1);
        }

        public void playBackground()
        {
            playSound(bgMusic,2);
        }

        public void playSound(Sound sound, int loop)
        {
            if(BowlingCanvas2.soundOff == 0)
            {
                // A loop count of 0 is raised to 1, so every request plays at least once.
                if(loop == 0)
                    loop = 1;
                // A sound that is already playing is left alone, so rapid repeat calls do not
                // restart it.
                if(sound.getState() != Sound.SOUND_PLAYING)
                    sound.play(loop);
            }
        }
    }
