/*
 * Fetches product data over the network on the injected IO dispatcher, in two forms: a bulk
 * download of reduced products for a store, guarded by an ETag, and a single full product by item
 * number. The download reports every outcome as a DownloadProductsResult value, including thrown
 * exceptions. The single lookup throws on failure, but first offers the error to
 * ErrorResponseMapper so that a recognised error body becomes an ApiException.
 */
package com.elviren.selfscan.shared.product.data

import androidx.annotation.RestrictTo
import com.elviren.selfscan.shared.core.common.concurrency.Dispatcher
import com.elviren.selfscan.shared.core.common.concurrency.SDispatchers
import com.elviren.selfscan.shared.core.network.di.InternalBinding
import com.elviren.selfscan.shared.core.network.model.product.ProductResponse
import com.elviren.selfscan.shared.core.network.model.product.reduced.ReducedProductsResponse
import com.elviren.selfscan.shared.core.network.retrofit.api.ProductApi
import com.elviren.selfscan.shared.core.network.retrofit.api.ProductDownloadApi
import com.elviren.selfscan.shared.error.ApiException
import com.elviren.selfscan.shared.error.ErrorResponseMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

/**
 * The product remote data source repository. Handles REST API communication (download/get).
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class ProductRemoteRepository @Inject constructor(
    @InternalBinding private val downloadApi: ProductDownloadApi,
    @InternalBinding private val productApi: ProductApi,
    private val errorResponseMapper: ErrorResponseMapper,
    @Dispatcher(SDispatchers.IO) private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Download products.
     *
     * @param countryId The country identifier.
     * @param storeId The store identifier.
     * @param etag The ETag.
     */
    suspend fun downloadProducts(
        countryId: String,
        storeId: String,
        etag: String? = null,
    ): DownloadProductsResult = withContext(dispatcher) {
        // Any exception from the call or from reading the response becomes an Error carrying the
        // throwable, so callers never see the download throw.
        try {
            val response = downloadApi.downloadProducts(countryId, storeId, etag)
            // Status codes split into three outcomes: 304 after sending a matching etag gives
            // NotModified, while codes such as 404 or 500 give an Error with that status code and
            // no throwable.
            when (val code: Int = response.code()) {
                200 -> {
                    Timber.i("downloadProducts: Success")
                    // A missing etag header falls back to an empty string and a missing body to an
                    // empty list, so Success always holds non-null values.
                    val etagHeader = response.headers()["etag"] ?: ""
                    val body = response.body() ?: emptyList()
                    DownloadProductsResult.Success(
                        ReducedProductsResponse(
                            body,
                            etagHeader,
                        ),
                    )
                }

                304 -> {
                    Timber.i("downloadProducts: Not Modified")
                    DownloadProductsResult.NotModified
                }

                else -> {
                    Timber.i("downloadProducts: Error ${response.code()}")
                    DownloadProductsResult.Error(statusCode = code)
                }
            }
        } catch (e: Exception) {
            DownloadProductsResult.Error(throwable = e)
        }
    }

    /**
     * Get a product from the network.
     *
     * @param countryId The country identifier.
     * @param storeId The store identifier.
     * @param itemNr The product item number.
     */
    suspend fun getProduct(
        countryId: String,
        storeId: String,
        itemNr: String,
    ): ProductResponse = withContext(dispatcher) {
        try {
            productApi.getProduct(countryId, storeId, itemNr)
        } catch (throwable: Throwable) {
            // This call never returns normally, which lets the catch branch still type-check as a
            // ProductResponse.
            throwable.handleApiException()
        }
    }

    /**
     * Throws an ApiException when the mapper recognises the error, and otherwise rethrows the
     * original throwable unchanged.
     */
    private fun Throwable.handleApiException(): Nothing {
        errorResponseMapper.mapToApiError(this)?.let { error ->
            throw ApiException(error)
        }

        throw this
    }
}
