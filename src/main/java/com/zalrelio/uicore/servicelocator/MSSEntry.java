package com.zalrelio.uicore.servicelocator;

/**
 * Entry point to the MSS.
 */
public interface MSSEntry {

    /**
     * Starts the MSS.
     */
    void startMSS();
}
