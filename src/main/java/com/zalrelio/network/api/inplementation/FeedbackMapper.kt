/*
 * Pairs KlFeedbackApi with an ApiCreator aimed at the configured loyalty service URL. Its null
 * converter and adapter overrides leave ApiCreator.create on its CblConverterFactory default.
 */
package com.zalrelio.network.api.inplementation

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.services.KlFeedbackApi
import retrofit2.Converter

class FeedbackMapper(val context: Context): ApiMapper {
  override fun getPair(): Pair<Class<*>, ApiCreator> =
     Pair(KlFeedbackApi::class.java, object : ApiCreator {
      override fun getBaseUrl(): String =
         CoreConfig_.getInstance_(context).loyaltyServiceUrl
      // With no authentication, the OkHttp client is requested with a null auth type and each
      // request is tagged with null.
      override fun getAuthType(): Authentication? =
         null
      override fun getConverterFactory(): Converter.Factory? =
         null
      override fun getTypeAdapter(): List<TypeAdapter>? =
         null
    })
}
