/*
 * A plain stand-in for the phone's tone player, which no registry serves: the phone's speaker is a
 * device. It plays nothing, so a tune is over as soon as play returns. play prints one line naming
 * the tune by its length in bytes and the loop count, so a run shows which sounds the game asked for.
 */
package com.nokia.mid.sound;

public class Sound
{
    public static final int FORMAT_TONE = 1;
    public static final int SOUND_PLAYING = 0;

    private byte[] data;

    public Sound(byte[] data, int type)
    {
        this.data = data;
    }

    // Nothing is ever left playing.
    public int getState()
    {
        return SOUND_PLAYING + 1;
    }

    public void play(int loop)
    {
        System.out.println("Sound: " + data.length + " bytes, loop " + loop);
    }

    public void stop()
    {
    }
}
