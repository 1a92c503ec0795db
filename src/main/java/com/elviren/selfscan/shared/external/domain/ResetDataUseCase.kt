package com.elviren.selfscan.shared.external.domain

import com.elviren.selfscan.shared.cart.domain.ClearCartUseCase
import com.elviren.selfscan.shared.reporting.domain.ClearDeletionReportUseCase
import com.elviren.selfscan.shared.reporting.domain.ClearReportingUseCase
import timber.log.Timber
import javax.inject.Inject

/**
 * For the host app at the end of a shopping trip: forgets the trip's cart, the record of removed
 * items and the trip's report records, so the next trip starts empty.
 */
class ResetDataUseCase @Inject constructor(
    private val clearCartUseCase: ClearCartUseCase,
    private val clearDeletionReportUseCase: ClearDeletionReportUseCase,
    private val clearReportingUseCase: ClearReportingUseCase,
) {
    suspend operator fun invoke() {
        Timber.i("invoke()")
        clearCartUseCase()
        clearDeletionReportUseCase()
        clearReportingUseCase()
    }
}
