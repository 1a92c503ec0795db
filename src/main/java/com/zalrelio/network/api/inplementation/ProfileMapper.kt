/*
 * Pairs KlUserApi with an ApiCreator that targets the configured user base URL and sends
 * bearer-authenticated requests. Its null overrides leave conversion to ApiCreator's
 * CblConverterFactory default.
 */
package com.zalrelio.network.api.inplementation

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.inplementation.header.BearerAuthHeader
import com.zalrelio.network.api.services.KlUserApi
import retrofit2.Converter

class ProfileMapper(val context: Context): ApiMapper {
  override fun getPair(): Pair<Class<*>, ApiCreator> =
     Pair(KlUserApi::class.java, object : ApiCreator {
      override fun getAuthType(): Authentication =
         BearerAuthHeader(context)
      // CoreConfig is read on each call, so ApiCreator.create uses the current userBaseUrl unless
      // the mock server is active and has an address set.
      override fun getBaseUrl(): String =
         CoreConfig_.getInstance_(context).userBaseUrl
      override fun getConverterFactory(): Converter.Factory? =
         null
      override fun getTypeAdapter(): List<TypeAdapter>? =
         null
    })
}
