/*
 * Loads a product seller by id with MarketplaceProductSellerFetcher. On failure it passes the
 * error to ErrorHandler, logs it and returns null.
 */
package com.zalrelio.marketplace.network.worker

import android.app.Application
import android.util.Log

import com.zalrelio.marketplace.model.ProductSellerResponse
import com.zalrelio.marketplace.network.service.MarketplaceProductSellerFetcher
import com.zalrelio.network.fetcher.base.Result

open class ProductSellerRepository constructor(val app: Application?) {

    suspend fun getSeller(id: String): ProductSellerResponse? {
        // When no Application is given, no request is made, and the null result looks the same as
        // a failed fetch.
        if (app == null) return null
        val result = MarketplaceProductSellerFetcher(id, app)
            .fetch<ProductSellerResponse>()
        return when (result) {
            is Result.Error -> {
                ErrorHandler(app.applicationContext, result.error).eval()
                Log.e(TAG, result.error.toString())
                null
            }
            is Result.Success -> result.data
        }

    }

}
