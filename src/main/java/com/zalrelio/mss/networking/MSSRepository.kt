/*
 * Wraps MSSService calls for basket and catalog operations in suspend functions that turn each
 * outcome into the app's Result type. Each public method builds a request model, calls the service
 * on ioDispatcher and folds the service's result. A non-null body becomes Result.Success, a null
 * body becomes an empty-response MSSErrorData, and a failure goes through parseError.
 * getCrateItems is the exception: it passes the body through without a null check. parseError maps
 * HTTP errors, timeouts and unknown hosts to MSSErrorData.
 */
package com.zalrelio.mss.networking

import com.google.gson.GsonBuilder
import com.zalrelio.mss.data.ERROR_CODE_NO_INTERNET
import com.zalrelio.mss.data.MSSErrorData
import com.zalrelio.mss.data.MSS_ERROR_EMPTY_RESPONSE
import com.zalrelio.mss.data.MSS_ERROR_UNPROCESSABLE_ENTITY
import com.zalrelio.mss.data.Result
import com.zalrelio.mss.networking.model.gson.AddToBasketRequest
import com.zalrelio.mss.networking.model.gson.DeleteItemRequest
import com.zalrelio.mss.networking.model.gson.ErrorResponse
import com.zalrelio.mss.networking.model.gson.FinishBasketRequest
import com.zalrelio.mss.networking.model.gson.FinishBasketResponse
import com.zalrelio.mss.networking.model.gson.GetBasketRequest
import com.zalrelio.mss.networking.model.gson.GetCatalogItemsRequest
import com.zalrelio.mss.networking.model.gson.GetCatalogItemsResponse
import com.zalrelio.mss.networking.model.gson.Packaging
import com.zalrelio.mss.networking.model.gson.SelfScanningResponse
import com.zalrelio.mss.networking.model.gson.StartBasketRequest
import com.zalrelio.mss.networking.model.gson.UpdateQuantityRequest
import com.zalrelio.network.rest.HttpUnhandledException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * ioDispatcher defaults to Dispatchers.IO and is where every service call runs; gsonBuilder is
 * used only to decode unprocessable-entity error bodies.
 */
class MSSRepository(
    private val mssService: MSSService,
    private val gsonBuilder: GsonBuilder,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun addToBasket(
        basketId: String,
        barcode: String,
        packaging: Packaging?
    ): Result<SelfScanningResponse> =
        withContext(ioDispatcher) {
            // Quantity is always sent as null here, so only the barcode and the optional packaging
            // describe what is added.
            val model = AddToBasketRequest(
                basketId = basketId,
                barcode = barcode,
                quantity = null,
                packaging = packaging
            )
            // A successful call with a null body is reported as an empty-response error, so
            // callers never see Success holding null. The failure is wrapped in Exception, and
            // parseError reads the original throwable back from its cause.
            mssService.addToBasket(model)
                .fold(
                    onSuccess = {
                        it?.run {
                            Result.Success(it)
                        } ?: run {
                            val error = getMSSEmptySelfScanningResponseError()
                            Result.Error(error)
                        }
                    },
                    onFailure = {
                        val error = parseError(Exception(it))
                        Result.Error(error)
                    }
                )
        }

    suspend fun deleteItemFromBasket(
        basketId: String,
        itemId: String,
        barcode: String
    ): Result<SelfScanningResponse> =
        withContext(ioDispatcher) {
            // The arguments are positional, so their order must match DeleteItemRequest's
            // constructor.
            DeleteItemRequest(
                basketId,
                itemId,
                barcode
            ).let {
                mssService.deleteItem(it) }
                .fold(
                    onSuccess = {
                        it?.run {
                            Result.Success(it)
                        } ?: run {
                            val error = getMSSEmptySelfScanningResponseError()
                            Result.Error(error)
                        }
                    },
                    onFailure = {
                        val error = parseError(Exception(it))
                        Result.Error(error)
                    }
                )
        }

    suspend fun finishBasket(
        basketId: String,
        eotCode: String
    ): Result<FinishBasketResponse> =
        withContext(ioDispatcher) {
            mssService.finishBasket(FinishBasketRequest(basketId, eotCode))
                .fold(
                    onSuccess = {
                        it?.run {
                            Result.Success(it)
                        } ?: run {
                            // This uses the same empty-response code as
                            // getMSSEmptySelfScanningResponseError, but with a message naming
                            // FinishBasketResponse instead of SelfScanningResponse.
                            val error = MSSErrorData(MSS_ERROR_EMPTY_RESPONSE,null, "FinishBasketResponse from mssService was null" )
                            Result.Error(error)
                        }
                    },
                    onFailure = {
                        val error = parseError(Exception(it))
                        Result.Error(error)
                    }
                )
        }

    suspend fun getBasket(
        basketId: String
    ): Result<SelfScanningResponse> =
        withContext(ioDispatcher) {
            mssService.getBasket(GetBasketRequest(basketId)).fold(
                onSuccess = {
                    it?.run {
                        Result.Success(it)
                    } ?: run {
                        val error = getMSSEmptySelfScanningResponseError()
                        Result.Error(error)
                    }
                },
                onFailure = {
                    val error = parseError(Exception(it))
                    Result.Error(error)
                }
            )
        }

    suspend fun getCrateItems(
        storeId: String,
        languageAbbreviation: String
    ): Result<GetCatalogItemsResponse> {

        // Only "CZ" is rewritten, to "CS"; any other abbreviation, such as "DE", is sent
        // unchanged.
        val langAbbreviation = if (languageAbbreviation == "CZ") "CS" else languageAbbreviation

        // Ids shorter than six characters cannot yield substring(2, 6) and would throw. They
        // return before switching dispatcher, and because the wrapper has no cause, parseError
        // produces MSSErrorData(null, null, "Empty store id").
        if (storeId.length < 6) {
            return Result.Error(parseError(Exception("Empty store id")))
        }

        return withContext(ioDispatcher) {
            // For storeId "XY1234" the request carries "1234" with the fixed category "Crates" and
            // the fixed values 999 and 0.
            mssService.getCatalogItems(
                GetCatalogItemsRequest(
                    storeId.substring(2, 6),
                    "Crates",
                    999,
                    0,
                    langAbbreviation
                )
            ).fold(
                onSuccess = {
                    Result.Success(it)
                },
                onFailure = {
                    val error = parseError(Exception(it))
                    Result.Error(error)
                }
            )
        }
    }

    suspend fun startBasket(
        storeId: String,
        customerId: String
    ): Result<Pair<Headers, SelfScanningResponse>> =
        withContext(ioDispatcher) {
            // Unlike the other calls, this service call yields the whole response, so its headers
            // are returned paired with the body. A null body still gives the empty-response error,
            // and the headers are then dropped.
            val startBasketRequest = createStartBasketRequest(storeId, customerId)
            mssService.startBasket(startBasketRequest)
                .fold(
                    onSuccess = {
                        val headers = it.headers()
                        val body = it.body()
                        body?.run {
                            Result.Success(Pair(headers, body))
                        } ?: run {
                            val error = getMSSEmptySelfScanningResponseError()
                            Result.Error(error)
                        }
                    },
                    onFailure = {
                        val error = parseError(Exception(it))
                        Result.Error(error)
                    }
                )
        }

    suspend fun updateItemQuantity(
        basketId: String,
        itemId: String,
        quantity: Int
    ): Result<SelfScanningResponse> =
        withContext(ioDispatcher) {
            UpdateQuantityRequest(
                basketId = basketId,
                id = itemId,
                quantity = quantity
            ).let {
                mssService.updateItemQuantity(it)
            }
                .fold(
                    onSuccess = {
                        it?.run {
                            Result.Success(it)
                        } ?: run {
                            val error = getMSSEmptySelfScanningResponseError()
                            Result.Error(error)
                        }
                    },
                    onFailure = {
                        val error = parseError(Exception(it))
                        Result.Error(error)
                    }
                )
        }

    /**
     * Splits storeId by position: "XY1234" gives "XY" and "1234". A part the id is too short for
     * is sent as "" instead of throwing, so "XY1" gives "XY" and "". The platform field is always
     * "Android".
     */
    private fun createStartBasketRequest(
        storeId: String,
        customerId: String
    ) =
        StartBasketRequest(
            customerId,
            if (storeId.length > 1) storeId.substring(0, 2) else "",
            if (storeId.length > 5) storeId.substring(2, 6) else "",
            "Android"
        )

    private fun getMSSEmptySelfScanningResponseError(): MSSErrorData =
        MSSErrorData(errorCode = MSS_ERROR_EMPTY_RESPONSE, response = null, errorMessage = "SelfScanningResponse from mssService was null")

    /**
     * The when switches on the wrapper's cause. When the cause matches none of the branches, the
     * error keeps only the wrapper's message. For a wrapped throwable, that message is the
     * throwable's toString, set by Java's Exception(Throwable) constructor.
     */
    private fun parseError(exception: Exception): MSSErrorData =
        when (val cause = exception.cause) {
            is HttpUnhandledException -> {
                var body: ErrorResponse? = null
                // Only the unprocessable-entity code has its errorBody decoded into ErrorResponse,
                // using a Gson freshly created from the builder on each call. Any other HTTP code
                // keeps just the code, with a null response.
                if (cause.httpCode == MSS_ERROR_UNPROCESSABLE_ENTITY) {
                    body = gsonBuilder.create()
                        .fromJson(cause.errorBody, ErrorResponse::class.java)
                }
                MSSErrorData(errorCode = cause.httpCode, response = body, errorMessage = null)
            }
            is SocketTimeoutException,
            is UnknownHostException -> {
                // Timeouts and unresolvable hosts both collapse to the no-internet code, with no
                // response and no message.
                MSSErrorData(ERROR_CODE_NO_INTERNET, null, null)
            }
            else -> {
                MSSErrorData(null, null, exception.message)
            }
        }
}
