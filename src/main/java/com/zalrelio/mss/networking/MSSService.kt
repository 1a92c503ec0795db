/*
 * Exposes the self-scanning basket and catalog endpoints of KLMSSAPI as suspend functions that
 * return Result values. Every method except startBasket passes its API call as a lambda to
 * coroutineRestCaller, which produces the Result holding the parsed response body. startBasket
 * instead wraps the call in runCatching and returns the whole Retrofit Response.
 */
package com.zalrelio.mss.networking

import com.zalrelio.mss.networking.model.gson.AddToBasketRequest
import com.zalrelio.mss.networking.model.gson.DeleteItemRequest
import com.zalrelio.mss.networking.model.gson.FinishBasketRequest
import com.zalrelio.mss.networking.model.gson.FinishBasketResponse
import com.zalrelio.mss.networking.model.gson.GetBasketRequest
import com.zalrelio.mss.networking.model.gson.GetCatalogItemsRequest
import com.zalrelio.mss.networking.model.gson.GetCatalogItemsResponse
import com.zalrelio.mss.networking.model.gson.SelfScanningResponse
import com.zalrelio.mss.networking.model.gson.StartBasketRequest
import com.zalrelio.mss.networking.model.gson.UpdateQuantityRequest
import com.zalrelio.network.rest.CoroutineRestCaller
import retrofit2.Response

class MSSService(private val coroutineRestCaller: CoroutineRestCaller, private val mssAPI: KLMSSAPI) {

    /**
     * The API call is handed over as a lambda, so it runs only when coroutineRestCaller invokes
     * it.
     */
    suspend fun getBasket(requestBody: GetBasketRequest): Result<SelfScanningResponse> = coroutineRestCaller(apiCall = { mssAPI.getBasket(requestBody) })

    /**
     * runCatching only turns thrown exceptions into failures. A Retrofit Response for an HTTP
     * error status is not thrown, so callers must check isSuccessful and read body() themselves.
     */
    suspend fun startBasket(requestBody: StartBasketRequest): Result<Response<SelfScanningResponse>> = runCatching { mssAPI.startBasket(requestBody) }

    suspend fun addToBasket(requestBody: AddToBasketRequest): Result<SelfScanningResponse> = coroutineRestCaller(apiCall = { mssAPI.addToBasket(requestBody) })

    suspend fun updateItemQuantity(requestBody: UpdateQuantityRequest): Result<SelfScanningResponse> = coroutineRestCaller(apiCall = { mssAPI.updateItemQuantity(requestBody) })

    /**
     * This forwards to the API method named delete, not deleteItem.
     */
    suspend fun deleteItem(requestBody: DeleteItemRequest): Result<SelfScanningResponse> = coroutineRestCaller(apiCall = { mssAPI.delete(requestBody) })

    suspend fun finishBasket(requestBody: FinishBasketRequest): Result<FinishBasketResponse> = coroutineRestCaller(apiCall = { mssAPI.finishBasket(requestBody) })

    suspend fun getCatalogItems(requestBody: GetCatalogItemsRequest): Result<GetCatalogItemsResponse> = coroutineRestCaller(apiCall = { mssAPI.getCatalogItems(requestBody) })

    companion object {
        // Each call builds a new MSSService around the given caller and API, with no caching.
        fun getMSSService(
            coroutineRestCaller: CoroutineRestCaller,
            mssAPI: KLMSSAPI,
        ): MSSService = MSSService(coroutineRestCaller, mssAPI)
    }
}
