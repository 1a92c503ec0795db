package com.elviren.selfscan.shared.product.domain.download

import androidx.annotation.RestrictTo

import com.elviren.selfscan.shared.product.data.ProductLocalRepository
import javax.inject.Inject

/**
 * UseCase to get product download eTag.
 *
 * @property productLocalRepository The repository for local products.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class GetProductDownloadEtagUseCase @Inject constructor(
	private val productLocalRepository: ProductLocalRepository,
) {

	/**
	 * Retrieves the product download eTag.
	 *
	 * @return [String] the eTag.
	 */
	suspend operator fun invoke(): String? {
		// Null when no metadata exists yet, so the next download is made without an etag.
		return productLocalRepository.getMetadata()?.etag
	}
}
