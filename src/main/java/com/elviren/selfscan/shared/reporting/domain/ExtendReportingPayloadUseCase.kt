/*
 * Adds trip-level fields to a report payload, depending on the report type, before
 * SendReportUseCase sends it. A successful payment gets the cart total and the trip duration from
 * the cart metadata. A trip start passes through unchanged.
 */
package com.elviren.selfscan.shared.reporting.domain

import com.elviren.selfscan.shared.cartdata.domain.GetCartMetadataUseCase
import com.elviren.selfscan.shared.reporting.model.ReportingType
import javax.inject.Inject

class ExtendReportingPayloadUseCase @Inject constructor(
    private val getCartMetadataUseCase: GetCartMetadataUseCase,
) {
    suspend operator fun invoke(
        currentTimestamp: Long,
        type: ReportingType,
        payload: Map<String, String?>,
    ) = when (type) {
        ReportingType.PAYMENT_SUCCESSFUL -> {
            val cartMetaData = getCartMetadataUseCase()
            // Whole seconds, truncated: creation 1000 and current 62500 give 61500 ms, so "61".
            // The value is null when no creation timestamp exists.
            val tripDuration =
                cartMetaData.creationTimestamp?.let { creationTimestamp ->
                    val tripDurationMilliseconds = currentTimestamp - creationTimestamp.toLong()
                    (tripDurationMilliseconds / 1000).toString()
                }

            // Works on a copy, so the caller's map is not modified. Keys with these names are
            // overwritten.
            payload.toMutableMap().apply {
                put("paymentAmount", cartMetaData.total)
                put("durationSeconds", tripDuration)
            }
        }

        ReportingType.TRIP_START -> {
            payload
        }
    }
}
