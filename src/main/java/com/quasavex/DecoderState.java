package com.quasavex;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The decoder's current state, shared between the camera and decode threads.
 */
final class DecoderState {

    static final AtomicInteger shared = new AtomicInteger();

    private DecoderState() {
    }
}
