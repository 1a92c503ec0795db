/*
 * Result of a product download: not modified, a successful response, or an error.
 */
package com.elviren.selfscan.shared.product.data

import com.elviren.selfscan.shared.core.network.model.product.reduced.ReducedProductsResponse

sealed class DownloadProductsResult {
    data object NotModified : DownloadProductsResult()
    data class Success(val response: ReducedProductsResponse) : DownloadProductsResult()
    /**
     * Both fields default to null, so an Error may carry neither.
     */
    data class Error(val throwable: Throwable? = null, val statusCode: Int? = null) : DownloadProductsResult()
}
