/*
 * Pairs KlAuthApi with an ApiCreator aimed at the configured auth service base URL. Its null
 * converter and adapter overrides make ApiCreator.create fall back to CblConverterFactory.
 */
package com.zalrelio.network.api.inplementation

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.inplementation.header.BearerAuthHeader
import com.zalrelio.network.api.services.KlAuthApi
import retrofit2.Converter

class AuthMapper(val context: Context): ApiMapper {
  override fun getPair(): Pair<Class<*>, ApiCreator> =
     Pair(KlAuthApi::class.java, object : ApiCreator {
      // Each call builds a new BearerAuthHeader, and ApiCreator calls this for every client it
      // builds and every request it tags.
      override fun getAuthType(): Authentication =
         BearerAuthHeader(context)
      override fun getBaseUrl(): String =
         CoreConfig_.getInstance_(context).authServiceBaseUrl
      override fun getConverterFactory(): Converter.Factory? =
         null
      override fun getTypeAdapter(): List<TypeAdapter>? =
         null
    })
}
