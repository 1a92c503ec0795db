/*
 * Accumulates, per barcode, how many units the shopper removed from the cart so they can be
 * reported later. It reads the current cart line, merges it with any existing deletion record for
 * the same barcode, and upserts the result. Repeated removals of one product therefore add up in a
 * single record.
 */
package com.elviren.selfscan.shared.reporting.domain

import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import com.elviren.selfscan.shared.core.database.model.cart.CartItemEntity
import com.elviren.selfscan.shared.core.database.model.reporting.DeletedItemEntity
import com.elviren.selfscan.shared.reporting.data.DeletionReportRepository

import timber.log.Timber
import javax.inject.Inject

class RecordDeletedItemUseCase @Inject constructor(
    private val deletionReportRepository: DeletionReportRepository,
    private val localCartRepository: LocalCartRepository,
) {

    suspend operator fun invoke(barcode: String, deletionType: DeletionType) {
        Timber.d("RecordDeletedItemUseCase(barcode=$barcode)")
        // Reads the cart line as it stands at call time. If no cart item matches the barcode, the
        // call returns without recording anything.
        val cartItem = localCartRepository.findItem(barcode) ?: run {
            Timber.d("No item in cart found")
            return
        }

        val existingDeletedItem = deletionReportRepository.findItem(barcode)
        val deletedItem = mapCartItemToDeletedItem(existingDeletedItem, cartItem, deletionType)

        deletionReportRepository.upsert(deletedItem)
    }

    private fun mapCartItemToDeletedItem(
        existingItem: DeletedItemEntity?,
        cartItem: CartItemEntity,
        deletionType: DeletionType
    ): DeletedItemEntity {
        val existingCount = existingItem?.deletionCount ?: 0

        // Example: a line of quantity 3 deleted after one earlier decrease gives 1 + 3 = 4. Each
        // decrease adds exactly 1.
        val countIncrement = when (deletionType) {
            DeletionType.DELETED -> cartItem.quantity
            DeletionType.QUANTITY_DECREASED -> 1
        }

        val incrementedCount = existingCount + countIncrement

        // An existing record keeps its id and its original price and weight. A new record uses id
        // 0 and takes price and weight from the cart item.
        return existingItem?.copy(deletionCount = incrementedCount)
            ?: DeletedItemEntity(
                id = 0,
                itemNr = cartItem.itemNr,
                barcode = cartItem.barcode,
                deletionCount = incrementedCount,
                unitPrice = cartItem.unitPrice,
                weight = cartItem.weight
            )
    }
}
