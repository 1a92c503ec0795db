package com.quasavex;

/**
 * Frame counters of the automatic gain control: frames since the last ISO and exposure change,
 * frames seen by the AGC, and how many brightness probes have run.
 */
final class CameraStats {

    private static final CameraStats INSTANCE = new CameraStats();

    int isoFrameCount;
    int exposureFrameCount;
    int agcFrameCount;
    int agcMode2FrameCount;
    int probeCount;

    private CameraStats() {
    }

    static CameraStats getInstance() {
        return INSTANCE;
    }
}
