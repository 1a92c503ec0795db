/*
 * Sends one report tagged with the trip's country, store and trip id. A single timestamp is used
 * both to extend the payload and in the send call. The payload is first extended by
 * ExtendReportingPayloadUseCase, so a successful payment's duration is computed from the same
 * moment as the report timestamp.
 */
package com.elviren.selfscan.shared.reporting.domain

import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider
import com.elviren.selfscan.shared.core.common.time.TimeProvider
import com.elviren.selfscan.shared.reporting.data.ReportingRepository
import com.elviren.selfscan.shared.reporting.model.ReportingOrigin
import com.elviren.selfscan.shared.reporting.model.ReportingType
import javax.inject.Inject

class SendReportUseCase @Inject constructor(
    private val reportingRepository: ReportingRepository,
    private val shoppingTripConfigProvider: ShoppingTripConfigProvider,
    private val extendReportingPayloadUseCase: ExtendReportingPayloadUseCase,
    private val timeProvider: TimeProvider,
) {

    suspend operator fun invoke(
        origin: ReportingOrigin,
        type: ReportingType,
        data: Map<String, String?>,
    ) {
        val currentTimestamp = timeProvider.getCurrentMillis()
        val tripConfig = shoppingTripConfigProvider.getShoppingTripConfig()

        val countryId = tripConfig.countryId
        val storeId = tripConfig.storeId
        // A trip without an id is sent with an empty trip id instead of null.
        val tripId = tripConfig.tripId ?: ""

        val extendedPayload = extendReportingPayloadUseCase(currentTimestamp, type, data)

        reportingRepository.sendReport(
            countryCode = countryId,
            storeId = storeId,
            origin = origin,
            type = type,
            currentTimestamp = currentTimestamp,
            tripId = tripId,
            payload = extendedPayload
        )
    }
}
