/*
 * Turns every stored deleted-item record into a RemovedItem, keeping the repository's order, and
 * logs the resulting list.
 */
package com.elviren.selfscan.shared.reporting.domain

import com.elviren.selfscan.shared.core.database.model.reporting.DeletedItemEntity
import com.elviren.selfscan.shared.core.network.model.order.RemovedItem
import com.elviren.selfscan.shared.reporting.data.DeletionReportRepository

import timber.log.Timber
import javax.inject.Inject

class GetDeletedItemsReportUseCase @Inject constructor(private val deletionReportRepository: DeletionReportRepository) {

    suspend operator fun invoke(): List<RemovedItem> {
        return deletionReportRepository.getAllDeletedItems()
            .map { item -> item.toRemovedItem() }
            .also { items -> Timber.d("GetDeletedItemsReportUseCase(): $items") }
    }

    /**
     * Maps the stored deletionCount to quantity and copies the other fields. The record's id is
     * not carried over.
     */
    private fun DeletedItemEntity.toRemovedItem(): RemovedItem {
        return RemovedItem(
            itemNr = itemNr,
            barcode = barcode,
            quantity = deletionCount,
            unitPrice = unitPrice,
            weight = weight
        )
    }
}
