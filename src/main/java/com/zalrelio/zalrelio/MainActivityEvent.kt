/*
 * Defines the main-screen events: cancelling Mp session jobs, tracking a marketplace home event
 * with its entry point, and a received intent URI.
 */
package com.zalrelio.zalrelio

import android.net.Uri

import com.zalrelio.common.marketplace.MarketplaceEntryPoint

sealed class MainActivityEvent {
    object CancelMpSessionJobs : MainActivityEvent()
    data class TrackMarketplaceHomeEvent(val entryPoint: MarketplaceEntryPoint) : MainActivityEvent()
    data class OnIntentReceived(val uri: Uri) : MainActivityEvent()
}
