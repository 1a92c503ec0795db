package com.quasavex;

/**
 * State of the automatic gain control: its counters and the camera settings captured before it
 * took over (-1 while a setting was never captured).
 */
final class AgcSettings {

    private static final AgcSettings INSTANCE = new AgcSettings();

    int sampleCount;
    int delayCount;
    int stableCount;
    float initialIso = -1;
    long initialExposureTime = -1;
    int initialExposureCompensation = -1;

    private AgcSettings() {
    }

    static AgcSettings getInstance() {
        return INSTANCE;
    }
}
