/*
 * Replaces the locally stored products with a new set and records the metadata that describes it.
 */
package com.elviren.selfscan.shared.product.domain.download

import androidx.annotation.RestrictTo

import com.elviren.selfscan.shared.core.database.model.product.ProductDownloadEntity
import com.elviren.selfscan.shared.core.database.model.product.ProductDownloadMetadataEntity
import com.elviren.selfscan.shared.product.data.ProductLocalRepository

import timber.log.Timber
import javax.inject.Inject

/**
 * UseCase to save products locally.
 *
 * @property productLocalRepository The repository for local products.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class SaveProductsUseCase @Inject constructor(
	private val productLocalRepository: ProductLocalRepository,
) {

	/**
	 * Saves products to the local repository.
	 */
	suspend operator fun invoke(
		products: List<ProductDownloadEntity>,
		metadata: ProductDownloadMetadataEntity,
	) {
		Timber.i("invoke()")
		// Clearing first keeps products from an earlier sync from remaining beside the new set.
		// Items are written before the metadata, so the saved ETag is stored only after its
		// products.
		productLocalRepository.clear()
		productLocalRepository.saveProductItems(products)
		productLocalRepository.saveMetadata(metadata)
	}
}
