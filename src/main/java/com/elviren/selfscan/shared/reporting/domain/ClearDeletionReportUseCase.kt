/*
 * Empties the deletion report by calling DeletionReportRepository.clear() when invoked as a
 * suspending function with no arguments.
 */
package com.elviren.selfscan.shared.reporting.domain

import com.elviren.selfscan.shared.reporting.data.DeletionReportRepository
import javax.inject.Inject

class ClearDeletionReportUseCase @Inject constructor(private val deletionReportRepository: DeletionReportRepository) {

    suspend operator fun invoke() {
        deletionReportRepository.clear()
    }
}
