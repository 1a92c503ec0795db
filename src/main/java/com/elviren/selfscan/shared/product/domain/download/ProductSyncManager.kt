/*
 * Brings the local product store up to date with the remote catalogue through a conditional
 * download keyed by the stored ETag. syncProducts reads the ETag from saved metadata, passes it to
 * the download, and branches on the three result kinds. Only a successful download is mapped and
 * saved, replacing local products together with metadata that carries the response's ETag, which
 * the next sync then sends. NotModified and Error leave local data untouched and become the
 * matching ProductSyncResult values.
 */
package com.elviren.selfscan.shared.product.domain.download

import com.elviren.selfscan.shared.core.database.model.product.ProductDownloadEntity
import com.elviren.selfscan.shared.core.database.model.product.ProductDownloadMetadataEntity
import com.elviren.selfscan.shared.core.network.model.product.reduced.ReducedProductsResponse
import com.elviren.selfscan.shared.product.data.DownloadProductsResult
import com.elviren.selfscan.shared.product.domain.ProductMapper

import timber.log.Timber
import javax.inject.Inject

class ProductSyncManager @Inject constructor(
	private val getProductDownloadEtagUseCase: GetProductDownloadEtagUseCase,
	private val downloadProductsUseCase: DownloadProductsUseCase,
	private val productMapper: ProductMapper,
	private val saveProductsUseCase: SaveProductsUseCase,
) {

	private suspend fun mapAndStore(response: ReducedProductsResponse) {
		val products = arrayListOf<ProductDownloadEntity>()
		val etag = response.etag
		// The mapper's result is added as a collection, so one response product can yield several
		// entities, which is why the log below reports two counts.
		response.products.forEach {
			val mappedProducts = productMapper.map(it)
			products.addAll(mappedProducts)
		}
		Timber.i("Mapped: ${response.products.size} to ${products.size} entities")
		val metadata = ProductDownloadMetadataEntity(
			0,
			System.currentTimeMillis(),
			etag,
		)
		saveProductsUseCase.invoke(products, metadata)
	}

	suspend fun syncProducts(countryId: String, storeId: String): ProductSyncResult {
		Timber.i("syncProducts(countryId=$countryId, storeId=$storeId)")
		val etag = getProductDownloadEtagUseCase.invoke()
		val downloadResult = downloadProductsUseCase.invoke(countryId, storeId, etag)
		return when (downloadResult) {
			is DownloadProductsResult.Success -> {
				Timber.i("Fetched Items: ${downloadResult.response.products.size}")
				mapAndStore(downloadResult.response)
				// The count reported is the number of response products, not the number of mapped
				// entities saved.
				ProductSyncResult.Success(downloadResult.response.products.size)
			}

			is DownloadProductsResult.Error -> {
				Timber.e(downloadResult.throwable, "Error ${downloadResult.statusCode}")
				ProductSyncResult.Error(downloadResult.throwable)
			}

			DownloadProductsResult.NotModified -> {
				Timber.i("Not Modified")
				ProductSyncResult.NotModified
			}
		}
	}
}
