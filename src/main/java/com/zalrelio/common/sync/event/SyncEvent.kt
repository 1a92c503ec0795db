package com.zalrelio.common.sync.event

/**
 * What a sync finished with, as told on [SyncEventBus].
 */
sealed class SyncEvent {
    /** The offers of the home store were fetched and saved. */
    object RegularOffersSaved : SyncEvent()
}
