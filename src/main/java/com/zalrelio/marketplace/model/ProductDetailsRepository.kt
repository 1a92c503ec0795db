/*
 * Exposes the current product load state and a suspend call that refreshes it.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

interface ProductDetailsRepository {

    val product: StateFlow<RepositoryState<ProductDetails>>

    suspend fun fetchProduct(id: String, offerId: String?, zipCode: String)
}
