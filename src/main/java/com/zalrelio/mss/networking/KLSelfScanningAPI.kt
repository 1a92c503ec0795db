/*
 * Declares Retrofit POST endpoints for a basket's start, add, remove, quantity update, fetch and
 * finish calls. Each endpoint takes a raw OkHttp RequestBody and returns an unparsed ResponseBody
 * Call, so callers encode requests and decode responses themselves.
 */
package com.zalrelio.mss.networking

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface KLSelfScanningAPI {
	/**
	 * Paths have no leading slash, so they resolve against the base URL's path.
	 */
	@POST("Basket/Start")
	fun startBasket(@Body klBasketRequest: RequestBody?): Call<ResponseBody>?

	@POST("Basket/Add")
	fun addToBasket(@Body klBasketRequest: RequestBody?): Call<ResponseBody>?

    @POST("Basket/Remove")
	fun delete(@Body klBasketRequest: RequestBody?): Call<ResponseBody>?

	@POST("Basket/UpdateQuantity")
	fun updateItemQuantity(@Body klBasketRequest: RequestBody?): Call<ResponseBody>?

    @POST("Basket/GetBasket")
	fun getBasket(@Body klBasketRequest: RequestBody?): Call<ResponseBody>?

    @POST("Basket/Finish")
	fun finishBasket(@Body klBasketRequest: RequestBody?): Call<ResponseBody>?
}
