/*
 * Keeps the latest marketplace entry point in a shared flow, so collectors that subscribe later
 * still receive the last emitted event.
 */
package com.zalrelio.marketplace.home.model

import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class MarketplaceHomeTrackingRepository {

    private val _eventFlow: MutableSharedFlow<MarketplaceEntryPoint> = MutableSharedFlow(replay = 1)

    suspend fun emitEvent(event: MarketplaceEntryPoint) {
        _eventFlow.emit(event)
    }

    /**
     * Returns the read-only type, so callers can collect but not emit.
     */
    fun getEventFlow(): SharedFlow<MarketplaceEntryPoint> {
        return _eventFlow
    }
}
