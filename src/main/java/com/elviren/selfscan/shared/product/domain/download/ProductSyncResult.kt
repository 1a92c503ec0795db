package com.elviren.selfscan.shared.product.domain.download

/**
 * Represents the result states of a product synchronization operation.
 *
 * This sealed class encapsulates the different outcomes of a sync,
 * serving as a type-safe way to communicate success, failure, or no-change scenarios.
 */
sealed class ProductSyncResult {

	/**
	 * Indicates that the synchronization was successful.
	 *
	 * @property productsFetched The number of products downloaded from the remote source.
	 */
	data class Success(
		val productsFetched: Int,
	) : ProductSyncResult()

	/**
	 * Indicates the operation failed.
	 *
	 * @property cause The underlying [Throwable] causing the failure, if available.
	 */
	data class Error(
		val cause: Throwable? = null,
	) : ProductSyncResult()

	/**
	 * Indicates that the synchronization was skipped as the client
	 * already possesses the latest dataset (based on the ETag).
	 */
	data object NotModified : ProductSyncResult()
}
