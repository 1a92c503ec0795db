package com.quasavex.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.quasavex.cortexdecoderlibrary.R;

/**
 * Plays the beep prompts using SoundPool.
 * Because sounds are loaded asynchronously, a load callback sets the
 * ready flag to prevent attempting to play unloaded sounds.
 */
public class BeepPlayer {
    private final int beepSoundId;
    private final int carbiliconBeepSoundId;
    private final int computerBoopSoundId;
    private final int toneBeepSoundId;

    private int selectedSoundId;
    private static SoundPool soundPool;
    boolean ready = false;

    /**
     * Constructor for beep player
     *
     * @param context activity or context
     */
    public BeepPlayer(Context context) {
        // The pool is static, so constructing another instance replaces the pool every instance
        // plays from.
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);

        // Each load returns a sound ID before the sound is decoded, so the IDs are valid at once
        // but are not playable until loading completes.
        beepSoundId = soundPool.load(context, R.raw.beep, 1);
        carbiliconBeepSoundId = soundPool.load(context, R.raw.carbiliconbeep, 1);
        computerBoopSoundId = soundPool.load(context, R.raw.computerboop, 1);
        toneBeepSoundId = soundPool.load(context, R.raw.tonebeep, 1);

        selectedSoundId = beepSoundId;

        // The listener is attached after the loads have been queued.
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
    }

    /**
     * Set the beep sound that should be played
     *
     * @param soundChoice the sound to play
     *                    1 = Beep
     *                    2 = Carbilicon Beep
     *                    3 = Computer Boop
     *                    4 = Tone Beep
     */
    public void changeSound(String soundChoice) {
        // The choice is mapped in two steps. "1", any unrecognised string and -1 all end up at the
        // default branch, so each selects the plain beep.
        int sound = -1;
        // A switch on a String throws NullPointerException when soundChoice is null.
        switch (soundChoice) {
            case "1":
                sound = 0;
                break;
            case "2":
                sound = 1;
                break;
            case "3":
                sound = 2;
                break;
            case "4":
                sound = 3;
                break;
        }
        switch (sound) {
            case 1:
                selectedSoundId = carbiliconBeepSoundId;
                break;
            case 2:
                selectedSoundId = computerBoopSoundId;
                break;
            case 3:
                selectedSoundId = toneBeepSoundId;
                break;
            default:
                selectedSoundId = beepSoundId;
                break;
        }
    }

    /**
     * Plays the selected sound once the sounds have been loaded.
     */
    public synchronized void play() {
        // Until ready is set, calls are dropped rather than queued. Arguments are full left and
        // right volume, lowest priority, no loop and normal rate.
        SoundPool pool = soundPool;
        if (ready && pool != null)
            pool.play(selectedSoundId, 1, 1, 0, 0, 1);
    }


    /**
     * Release resources for use by other instances.
     */
    public synchronized void release() {
        // Nulling the shared pool makes later calls to release on any instance do nothing.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
