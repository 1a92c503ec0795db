/*
 * Posts trip reporting events to the backend and keeps a local record so a trip start is posted
 * once per trip. sendReport runs on the injected IO dispatcher: it skips a TRIP_START already
 * stored for the trip, calls the API, and only after that call succeeds updates local storage,
 * saving TRIP_START or clearing every record on PAYMENT_SUCCESSFUL. Failures are logged and never
 * rethrown to the caller.
 */
package com.elviren.selfscan.shared.reporting.data

import androidx.annotation.RestrictTo

import com.elviren.selfscan.shared.core.common.concurrency.Dispatcher
import com.elviren.selfscan.shared.core.common.concurrency.SDispatchers
import com.elviren.selfscan.shared.core.database.dao.ReportingDao
import com.elviren.selfscan.shared.core.database.model.reporting.ReportingEntity
import com.elviren.selfscan.shared.core.network.di.InternalBinding
import com.elviren.selfscan.shared.core.network.model.reporting.Reporting
import com.elviren.selfscan.shared.core.network.retrofit.api.ReportingApi
import com.elviren.selfscan.shared.reporting.model.ReportingOrigin
import com.elviren.selfscan.shared.reporting.model.ReportingType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY)
class ReportingRepository @Inject constructor(
    @InternalBinding private val reportingApi: ReportingApi,
    private val reportingDao: ReportingDao,
    @Dispatcher(SDispatchers.IO) private val dispatcher: CoroutineDispatcher,
) {
    suspend fun clearLocalReports() {
        reportingDao.clear()
    }

    suspend fun sendReport(
        countryCode: String,
        storeId: String,
        origin: ReportingOrigin,
        type: ReportingType,
        currentTimestamp: Long,
        tripId: String,
        payload: Map<String, String?>,
    ): Unit = withContext(dispatcher) {
        // A TRIP_START whose trip already has a stored TRIP_START returns before any network call,
        // while PAYMENT_SUCCESSFUL is always sent.
        when (type) {
            ReportingType.TRIP_START -> {
                if (isTripStartAlreadyReported(tripId, ReportingType.TRIP_START)) return@withContext
            }

            ReportingType.PAYMENT_SUCCESSFUL -> {}
        }

        // Any Throwable from the API is logged and swallowed, and local storage is left as it was,
        // so a failed TRIP_START can be sent again by a later call.
        try {
            reportingApi.report(
                countryCode,
                storeId,
                Reporting(
                    origin.name,
                    type.name,
                    currentTimestamp.toString(),
                    tripId,
                    payload,
                ),
            )
        } catch (exception: Throwable) {
            Timber.e(exception, "Error during reporting")
            return@withContext
        }

        // Storage is touched only after the API call returned; if saving fails, the report still
        // counts as sent, and a later TRIP_START for that trip would be posted again.
        runCatching { handleLocalStorage(tripId, type) }.onFailure {
            Timber.e(it, "Error during reporting")
        }
    }

    private suspend fun handleLocalStorage(tripId: String, eventType: ReportingType) {
        when (eventType) {
            // Saving this row is what makes later TRIP_START calls for the same tripId stop early.
            ReportingType.TRIP_START -> {
                reportingDao.upsertReporting(
                    ReportingEntity(
                        0L,
                        tripId,
                        eventType.name,
                    ),
                )
            }

            // Wiping all rows means a TRIP_START for any trip would be posted again after a
            // payment.
            ReportingType.PAYMENT_SUCCESSFUL -> {
                // Clear in case of payment
                reportingDao.clear()
            }
        }
    }

    /**
     * Matches on both the trip id and the type's name, the same string that handleLocalStorage
     * saves.
     */
    private suspend fun isTripStartAlreadyReported(tripId: String, eventType: ReportingType): Boolean {
        return reportingDao.findReportForTrip(tripId, eventType.name) != null
    }
}
