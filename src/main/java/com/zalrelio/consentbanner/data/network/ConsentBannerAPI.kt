/*
 * Declares the Retrofit GET call that fetches privacy settings content for one store and OS. It
 * returns the raw body, which the caller parses.
 */
package com.zalrelio.consentbanner.data.network

import retrofit2.http.GET
import retrofit2.http.Path

import okhttp3.ResponseBody

import retrofit2.Call

interface ConsentBannerAPI {

  companion object {
    const val PREFIX = "data"
  }

  @GET("$PREFIX/api/v1/content/{store}/privacysettings/{os}")
  fun getConsentData(
      @Path("store") homeStoreId: String,
      @Path("os") os: String
  ): Call<ResponseBody>
}
