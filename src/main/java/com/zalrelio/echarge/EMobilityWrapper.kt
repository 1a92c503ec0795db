package com.zalrelio.echarge

import android.content.Intent

/**
 * Entry points into the eMobility SDK and the PrivaTra screen, kept separate from how they are
 * built.
 */
interface EMobilityWrapper {
    /**
     * Initialize eMobility sdk
     */
    fun initializeEMobility()

    /**
     * Returns intent that start eMobility
     */
    fun startEMobility(): Intent

    /**
     * Open PrivaTraActivity
     */
    fun startPrivaTra()

    /**
     * Closes PrivaTra activity
     */
    fun closePrivaTra()
}
