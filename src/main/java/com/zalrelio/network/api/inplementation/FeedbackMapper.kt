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
  override val pair: Pair<Class<*>, ApiCreator>
    get() = Pair(KlFeedbackApi::class.java, object : ApiCreator {
      override val baseUrl: String
        get() = CoreConfig_.getInstance_(context).loyaltyServiceUrl
      // Null means no authentication object is attached as the request tag or passed to the client
      // factory.
      override val authType: Authentication?
        get() = null
      override val converterFactory: Converter.Factory?
        get() = null
      override val typeAdapter: List<TypeAdapter>?
        get() = null
    })
}
