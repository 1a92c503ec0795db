package com.elviren.selfscan.shared.product.domain.download

import androidx.annotation.RestrictTo

import com.elviren.selfscan.shared.product.data.DownloadProductsResult
import com.elviren.selfscan.shared.product.data.ProductRemoteRepository

import timber.log.Timber
import javax.inject.Inject

/**
 * UseCase to download products.
 *
 * @property productRemoteRepository The repository for remote products.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class DownloadProductsUseCase @Inject constructor(
	private val productRemoteRepository: ProductRemoteRepository,
) {

	/**
	 * Downloads products based on country ID, store ID, and optional ETag.
	 *
	 * @param countryId The ID of the country.
	 * @param storeId The ID of the store.
	 * @param etag The optional ETag for conditional download.
	 * @return [DownloadProductsResult] the result of the download operation.
	 */
	suspend operator fun invoke(countryId: String, storeId: String, etag: String? = null): DownloadProductsResult {
		Timber.i("invoke(countryId=$countryId, storeId=$storeId, etag=$etag)")
		// The etag is null when no metadata has been saved yet. It is forwarded unchanged, and the
		// repository result is returned without mapping.
		return productRemoteRepository.downloadProducts(countryId, storeId, etag)
	}
}
