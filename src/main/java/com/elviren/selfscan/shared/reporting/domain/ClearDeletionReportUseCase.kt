package com.elviren.selfscan.shared.reporting.domain

import com.elviren.selfscan.shared.reporting.data.DeletionReportRepository

class ClearDeletionReportUseCase(private val deletionReportRepository: DeletionReportRepository) {

    suspend operator fun invoke() {
        deletionReportRepository.clear()
    }
}
