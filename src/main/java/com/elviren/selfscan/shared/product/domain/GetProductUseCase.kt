/*
 * Looks a product up in local storage first, by item number and barcode, and falls back to the
 * remote repository only when nothing local is found. A local result is mapped into a
 * ProductResponse before it is returned.
 */
package com.elviren.selfscan.shared.product.domain

import com.elviren.selfscan.shared.core.network.model.product.ProductResponse
import com.elviren.selfscan.shared.product.data.ProductLocalRepository
import com.elviren.selfscan.shared.product.data.ProductRemoteRepository
import timber.log.Timber
import javax.inject.Inject

class GetProductUseCase @Inject constructor(
    private val productRemoteRepository: ProductRemoteRepository,
    private val productLocalRepository: ProductLocalRepository,
    private val productMapper: ProductMapper,
) {
    suspend operator fun invoke(
        countryId: String,
        storeId: String,
        itemNr: String,
        barcode: String,
    ): ProductResponse {
        val localProduct =
            productLocalRepository.getProduct(itemNr = itemNr, barcode = barcode)?.let {
                Timber.i("Returning local product: $it")
                productMapper.map(it)
            }

        // The remote call sends only the item number, and its failures, including ApiException,
        // pass on to the caller.
        return localProduct ?: productRemoteRepository.getProduct(
            countryId = countryId,
            storeId = storeId,
            itemNr = itemNr,
        ).also {
            Timber.i("Returning remote product: $it")
        }
    }
}
