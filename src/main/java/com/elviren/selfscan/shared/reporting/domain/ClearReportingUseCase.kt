/*
 * Discards locally stored reports by calling ReportingRepository.clearLocalReports() when invoked
 * as a suspending function with no arguments.
 */
package com.elviren.selfscan.shared.reporting.domain

import com.elviren.selfscan.shared.reporting.data.ReportingRepository
import javax.inject.Inject

class ClearReportingUseCase @Inject constructor(private val reportingRepository: ReportingRepository) {
    suspend operator fun invoke() {
        reportingRepository.clearLocalReports()
    }
}
