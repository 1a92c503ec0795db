/*
 * Runs one OfferCacheChangedUpdate pass once the fragment's lifecycle is at least STARTED.
 */
package com.zalrelio.zalrelio.offer.fragments

import androidx.lifecycle.whenStarted

private class OfferCacheChangedWatcher(
    private val fragment: OfferFragment,
) {

    suspend fun run() {
        fragment.whenStarted { OfferCacheChangedUpdate(fragment).run() }
    }
}
