/*
 * Fetches a product, or one page of its reviews, over REST. Both methods follow the same steps.
 * Each builds a fetcher from the id and gets the RestCaller_ instance for the fetcher's context.
 * It then runs callApi on the fetcher's derived call, with a lambda that maps the raw data through
 * fetcher.mapTo, and unwraps the Result. A Success has its data cast to the expected response
 * type. An Error goes to ErrorHandler, is logged under TAG and becomes null. With a null
 * Application, both methods return null and make no call.
 */
package com.zalrelio.marketplace.network.worker

import android.app.Application
import android.util.Log

import com.zalrelio.marketplace.network.dto.ProductReviewsResponse
import com.zalrelio.marketplace.network.dto.ProductWithOfferResponse
import com.zalrelio.marketplace.network.service.MarketplaceProductReviewsFetcher
import com.zalrelio.marketplace.network.service.MarketplaceProductSearchFetcher
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.RestCaller_

import kotlin.reflect.full.isSubclassOf

class ProductDetailsRepositoryImpl(val app: Application?) : ProductDetailsRepository {

    override suspend fun getProduct(
        id: String
    ): ProductWithOfferResponse? {
        return app?.let {
            val fetcher = MarketplaceProductSearchFetcher(id = id, context = app)
            val restCall = RestCaller_.getInstance_(fetcher.context)
            // The first argument to mapTo tells the fetcher whether to map the response as a list,
            // checked both through Kotlin reflection and through Java class assignability.
            when (val result: Result<*> = restCall.callApi(fetcher.derivedCall()) { mappedData ->
                // tells the fetcher whether the response type is a list
                fetcher.mapTo(
                    ProductWithOfferResponse::class.isSubclassOf(List::class) ||
                        ProductWithOfferResponse::class.java.isAssignableFrom(
                            List::class.java
                        ), mappedData
                )
            }) {
                is Result.Success -> {
                    // This is an unchecked cast, so a Success carrying data of another type throws
                    // ClassCastException rather than returning null.
                    result.data as ProductWithOfferResponse
                }
                is Result.Error -> {
                    // ErrorHandler gets the application context and runs before the error is
                    // logged, so it acts whether or not logging is enabled.
                    ErrorHandler(
                        it.applicationContext,
                        result.error
                    ).eval()
                    Log.e(TAG, result.error.toString())
                    null
                }
            }
        }
    }

    /**
     * The offset selects the page, and the page size is always LIMIT, so offset 20 asks for the
     * third page of 10 reviews.
     */
    override suspend fun getProductReviews(id: String, offset: Int): ProductReviewsResponse? {
        return app?.let {
            val fetcher =
                MarketplaceProductReviewsFetcher(id = id, context = app, limit = LIMIT, offset = offset)
            val restCall = RestCaller_.getInstance_(fetcher.context)
            when (val result: Result<*> = restCall.callApi(fetcher.derivedCall()) { mappedData ->
                // tells the fetcher whether the response type is a list
                fetcher.mapTo(
                    ProductReviewsResponse::class.isSubclassOf(List::class) ||
                        ProductReviewsResponse::class.java.isAssignableFrom(
                            List::class.java
                        ), mappedData
                )
            }) {
                is Result.Success -> {
                    result.data as ProductReviewsResponse
                }
                is Result.Error -> {
                    // This is the same error path as getProduct: the error is handled, then
                    // logged, and the caller receives null.
                    ErrorHandler(
                        it.applicationContext,
                        result.error
                    ).eval()
                    Log.e(TAG, result.error.toString())
                    null
                }
            }
        }

    }




}
