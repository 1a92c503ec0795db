/*
 * Builds the extra trip data that is attached to an order. It pairs the cart's creation time,
 * converted from epoch milliseconds to a UTC ISO string, with the report of items deleted from the
 * cart. Both the cart metadata and the deleted-items report are queried again on every call.
 */
package com.elviren.selfscan.shared.eot.domain

import com.elviren.selfscan.shared.cartdata.domain.GetCartMetadataUseCase
import com.elviren.selfscan.shared.core.common.time.DateTimeConverter
import com.elviren.selfscan.shared.core.network.model.order.AdditionalData
import com.elviren.selfscan.shared.reporting.domain.GetDeletedItemsReportUseCase
import timber.log.Timber
import javax.inject.Inject

class BuildOrderAdditionalDataUseCase @Inject constructor(
    private val getDeletedItemsReportUseCase: GetDeletedItemsReportUseCase,
    private val getCartMetadataUseCase: GetCartMetadataUseCase,
    private val dateTimeConverter: DateTimeConverter,
) {
    suspend operator fun invoke(): AdditionalData {
        val tripStartedAtMs = getCartMetadataUseCase().creationTimestamp
        val removedItems = getDeletedItemsReportUseCase()
        // The conversion runs after both reads, and the raw milliseconds are logged next to the
        // ISO text.
        val tripStartedAtIso = dateTimeConverter.epochMsToUtcIso(tripStartedAtMs)
        // Only the count of removed items is logged, not their contents.
        Timber.i("invoke(): tripStartedAtMs: $tripStartedAtMs, tripStartedAtIso: $tripStartedAtIso,removedItems: ${removedItems.size}")
        return AdditionalData(tripStartedAtIso, removedItems)
    }
}
