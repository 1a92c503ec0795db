package com.elviren.selfscan.shared.core.network.model.order

import kotlinx.serialization.Serializable

/**
 * Sent with an order: when the trip started (UTC ISO string) and the items removed during it.
 */
@Serializable
data class AdditionalData(
    val tripStartedAt: String,
    val removedItems: List<RemovedItem>,
)
