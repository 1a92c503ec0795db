package com.quasavex;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

import com.quasavex.internal.Debug;
import com.quasavex.utils.PrefUtil;

@SuppressWarnings({"unused", "UnnecessaryLocalVariable"})
public class CDDevice {
    private boolean vibrationEnabled = true;
    int beepSound = 25;
    private boolean audioEnabled = true;
    private static com.quasavex.CDDevice instance;
    // Both fields are built as soon as the class initializes shared, so PrefUtil must already hold
    // a context; 100 is the tone volume.
    private ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
    private Vibrator vibrator = (Vibrator) PrefUtil.getContext().getSystemService(Context.VIBRATOR_SERVICE);

    public static final CDDevice shared = getShared();

    private CDDevice(){}

    // Throws IllegalStateException when instance is null. getShared assigns instance before shared
    // is published, so this holds for as long as nothing clears it.
    private void checkNotClosed() {
        if(instance == null) {
            Debug.error("CDDevice", "Shared object has already been closed!");
            throw new IllegalStateException("Shared object has already been closed!");
        }
    }

    // Matches by substring, so carrier-prefixed model names such as "SAMSUNG-SM-G930A" also match.
    protected static boolean isSamsungBeepDevice() {
        String deviceModel = android.os.Build.MODEL;
        if(deviceModel.contains("SM-G960"))
            return true;

        if(deviceModel.contains("SM-G965"))
            return true;

        if(deviceModel.contains("SM-N950"))
            return true;

        if(deviceModel.contains("SM-G955"))
            return true;

        if(deviceModel.contains("SM-N930"))
            return true;

        if(deviceModel.contains("SM-G930"))
            return true;

        if(deviceModel.contains("SM-G935"))
            return true;

        if(deviceModel.contains("SM-G891A"))
            return true;

        if(deviceModel.contains("SM-G920"))
            return true;

        if(deviceModel.contains("SM-G925"))
            return true;

        return false;
    }

    protected static boolean isSamsungSpecialDevice() {
        String deviceModel = android.os.Build.MODEL;
        if(deviceModel.contains("SM-G930"))
            return true;

        if(deviceModel.contains("SM-G891A"))
            return true;

        if(deviceModel.contains("SM-G935"))
            return true;

        return false;
    }

    protected static boolean isNexus5Device() {
        String deviceModel = android.os.Build.MODEL;
        if(deviceModel.contains("Nexus 5"))
            return true;

        // "Nexus 5X" already contains "Nexus 5", so the first check also covers it.
        if(deviceModel.contains("Nexus 5X"))
            return true;

        if(deviceModel.contains("Nexus 6P"))
            return true;

        return false;

    }

    // Every path returns false, so no device is ever excluded.
    protected static boolean isExcludedDevice() {
        String deviceModel = android.os.Build.MODEL;

        if(deviceModel.equals("SAMSUNG-SM-G920A"))
            return false;

        if(deviceModel.equals("SAMSUNG-SM-G900A"))
            return false;

        if(deviceModel.equals("Nexus 5") || deviceModel.equals("Nexus 5"))
            return false;

        return false;
    }

    private static synchronized com.quasavex.CDDevice getShared() {
        if(instance == null) {
            instance = new com.quasavex.CDDevice();
        }
        return instance;
    }

    protected void playBeepSound2() {
        Debug.debug("CDDevice", "playBeepSound()");
        checkNotClosed();
        try {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
            }
            // Plays the configured tone type for 50 ms. The generator is rebuilt if it was
            // cleared; a failure is logged as an error.
            toneGenerator.startTone(beepSound, 50);
        }
        catch (Exception e1) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ToneGenerator failed for the device: ");
            stringBuilder.append(e1.getMessage());
            Debug.error("CDDevice", stringBuilder.toString());
        }
    }

    protected void vibrate() {
        // Vibrates for 300 ms; needs a vibrator service, since a null service would throw
        // NullPointerException here.
        vibrator.vibrate(300);
    }

    /**
     * Retrieves the current audio state.
     *
     * @return The current audio state
     */
    public boolean getAudio() {
        return audioEnabled;
    }

    /**
     * Retrieves the current Beep sound.
     *
     * @return The current beep tone type (a ToneGenerator tone type)
     */
    public int getBeep() {
        return beepSound;
    }

    /**
     * Retrieves the current Vibration state.
     *
     * @return The current vibration state
     */
    public boolean getVibration() {
        return vibrationEnabled;
    }

    /**
     * Change the audio feedback state. Defaulted to true.
     *
     * @param enableBeep to turn on/off the audio.
     */
    public com.quasavex.CDDevice setAudio(boolean enableBeep) {
        Debug.debug("CDDevice", "enableBeepOnScan(" + enableBeep + ")");
        checkNotClosed();
        this.audioEnabled = enableBeep;
        return this;
    }

    /**
     * Changes the current Beep sound, given as a ToneGenerator tone type. Defaulted to 25.
     *
     * @param soundId integer soundId of the selected sound.
     */
    public com.quasavex.CDDevice setBeep(int soundId) {
        Debug.debug("CDDevice", "changeBeepPlayerSound(" + soundId + ")");
        checkNotClosed();
        this.beepSound = soundId;
        return this;
    }

    /**
     * Change the Vibration feedback state. Defaulted to true.
     *
     * @param enableVibration To turn on/off vibration.
     */
    public void setVibration(boolean enableVibration) {
        Debug.debug("CDDevice", "enableVibrateOnScan(" + enableVibration + ")");
        checkNotClosed();
        this.vibrationEnabled = enableVibration;
    }
}
