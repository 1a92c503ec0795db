/*
 * Serializable product list with an etag; absent fields decode to their defaults.
 */
package com.elviren.selfscan.shared.core.network.model.product.reduced

import kotlinx.serialization.Serializable

@Serializable
class ReducedProductsResponse(
    val products: List<ReducedProduct> = emptyList(),
    val etag: String = "",
)
