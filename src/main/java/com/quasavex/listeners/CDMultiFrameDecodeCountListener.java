/*
 * Callback with one method, given an int count named decodedFrames.
 */
package com.quasavex.listeners;

public interface CDMultiFrameDecodeCountListener {
    public void onMultiFrameDecodeCount(int decodedFrames);
}
