/*
 * Loads a product and publishes each step into one state flow: Loading first, then Content or
 * Error. The requested zipCode is stamped onto whatever details are emitted.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.network.service.ProductSearchFetcher
import com.zalrelio.util.flow.RepositoryFlow
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.cancellation.CancellationException

internal class ProductDetailsRepositoryImpl(
    private val productSearchFetcher: ProductSearchFetcher,
    private val productDetailsMapper: ProductDetailsMapper
) : ProductDetailsRepository {

    private val _product: MutableStateFlow<RepositoryState<ProductDetails>> = RepositoryFlow()
    override val product: StateFlow<RepositoryState<ProductDetails>>
        get() = _product.asStateFlow()

    override suspend fun fetchProduct(id: String, offerId: String?, zipCode: String) {
        // Loading carries the previous content, if any, so a screen can keep showing the old
        // product while the new request runs.
        _product.emit(RepositoryState.Loading(_product.value.contentOrNull))

        // runCatching also catches CancellationException, which is rethrown below so that
        // cancelling the caller is not reported as an Error state.
        runCatching {
            productSearchFetcher(id, offerId)
                .getOrThrow()
                .let { productDetailsMapper.toProductDetails(it) }
        }.onSuccess { details ->
            _product.emit(RepositoryState.Content(details.copy(zipCode = zipCode)))
        }.exceptionOrNull()?.let { e ->
            if (e is CancellationException) throw e
            // Error keeps the last loaded content, stamped with the new zipCode, so a failed
            // refetch still leaves the earlier product available.
            _product.emit(
                RepositoryState.Error(
                    _product.value.contentOrNull?.copy(zipCode = zipCode),
                    e
                )
            )
        }
    }
}
