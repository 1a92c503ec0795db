/*
 * Declares the Retrofit HTTP calls for a scanning basket: start, add, remove, update quantity,
 * fetch and finish, plus a catalog lookup. Every call is a suspending POST whose request object is
 * serialized as the JSON body. Retrofit turns this interface into an implementation, and the base
 * URL, headers and Gson setup come from MSSAPIMapper.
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

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface KLMSSAPI {

    /**
     * Returns the body directly, so a non-2xx reply surfaces as an HttpException thrown from the
     * suspend call rather than as a value.
     */
    @POST("myscan/v2/Basket/Add")
    suspend fun addToBasket(@Body addToBasketRequest: AddToBasketRequest?): SelfScanningResponse

    @POST("myscan/v2/Basket/Remove")
    suspend fun delete(@Body deleteItemRequestBody: DeleteItemRequest?): SelfScanningResponse

    @POST("myscan/v2/Basket/Finish")
    suspend fun finishBasket(@Body finishBasketRequest: FinishBasketRequest?): FinishBasketResponse

    @POST("myscan/v2/Basket/GetBasket")
    suspend fun getBasket(@Body getBasketRequest: GetBasketRequest): SelfScanningResponse

    /**
     * Uses the itemcatalog path instead of myscan, but resolves against the same base URL as the
     * basket calls.
     */
    @POST("itemcatalog/v1/ItemCatalog/CatalogItems")
    suspend fun getCatalogItems(@Body finishBasketRequest: GetCatalogItemsRequest?): GetCatalogItemsResponse

    /**
     * Unlike the other basket calls, this one is wrapped in Response, so the caller can read the
     * status code and headers itself and a non-2xx reply does not throw.
     */
    @POST("myscan/v2/Basket/Start")
    suspend fun startBasket(@Body startBasketRequest: StartBasketRequest?): Response<SelfScanningResponse>

    @POST("myscan/v2/Basket/UpdateQuantity")
    suspend fun updateItemQuantity(@Body updateItemQuantityRequest: UpdateQuantityRequest?): SelfScanningResponse
}
