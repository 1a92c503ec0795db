/*
 * Keeps downloaded product records and their download metadata in local storage through two DAOs.
 * Metadata is replaced on save by clearing before inserting, and clear wipes metadata before
 * products. Product saves switch to the injected IO dispatcher and split the list into 5000-item
 * chunks, each written through the transaction runner.
 */
package com.elviren.selfscan.shared.product.data

import androidx.annotation.RestrictTo
import com.elviren.selfscan.shared.core.common.concurrency.Dispatcher
import com.elviren.selfscan.shared.core.common.concurrency.SDispatchers
import com.elviren.selfscan.shared.core.database.dao.ProductDao
import com.elviren.selfscan.shared.core.database.dao.ProductDownloadMetadataDao
import com.elviren.selfscan.shared.core.database.domain.TransactionRunner
import com.elviren.selfscan.shared.core.database.model.product.ProductDownloadEntity
import com.elviren.selfscan.shared.core.database.model.product.ProductDownloadMetadataEntity
import com.elviren.selfscan.shared.core.database.model.product.ReducedProductEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY)
class ProductLocalRepository @Inject constructor(
    @Dispatcher(SDispatchers.IO)
    private val dispatcher: CoroutineDispatcher,
    private val transactionRunner: TransactionRunner,
    private val productDao: ProductDao,
    private val metadataDao: ProductDownloadMetadataDao
) {

    /**
     * Both tables are cleared one after the other; these calls are not wrapped in a transaction.
     */
    suspend fun clear() {
        Timber.i("clear()")
        metadataDao.clear()
        productDao.clear()
    }

    suspend fun getMetadata(): ProductDownloadMetadataEntity? {
        return metadataDao.get()
    }

    suspend fun getProduct(itemNr: String, barcode: String): ReducedProductEntity? {
        // A null result from the DAO gives null here; otherwise only its data field is returned.
        return productDao.getProduct(itemNr, barcode)?.data
    }

    suspend fun saveMetadata(entity: ProductDownloadMetadataEntity) {
        Timber.i("saveMetadata")
        // Clearing first makes the new entity replace the stored metadata rather than join it.
        metadataDao.clear()
        metadataDao.insert(entity)
    }

    suspend fun saveProductItems(entities: List<ProductDownloadEntity>) {
        Timber.i("saveProductItems() ${entities.size} chunkSize: 5000")
        // For 12,000 entities, chunked yields chunks of 5000, 5000 and 2000, so three transactions
        // run; an empty list yields no chunks and no transactions.
        withContext(dispatcher) {
            // Insert in chunks of 5000, each chunk in its own transaction
            entities.chunked(5000).forEach { chunk ->
                transactionRunner.runInTransaction {
                    productDao.insertProducts(chunk)
                }
            }
        }
        // Reached only after every chunk has been written, because an exception from any chunk
        // propagates before this line.
        Timber.i("saveProductItems() done")
    }
}
