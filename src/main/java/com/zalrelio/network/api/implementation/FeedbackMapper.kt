/*
 * Pairs KlFeedbackApi with an ApiCreator that attaches no authentication and points at the loyalty
 * service URL from CoreConfig_. LoyaltyMapper uses the same URL but adds its own headers.
 */
package com.zalrelio.network.api.implementation

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.services.KlFeedbackApi
import okhttp3.Interceptor
import retrofit2.Converter

class FeedbackMapper(val context: Context) : ApiMapper {
    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return KlFeedbackApi::class.java to object : ApiCreator {
            // Null here, whereas the other mappers return a header provider.
            override fun getAuthType(): Authentication? = null

            override fun getBaseUrl(): String = CoreConfig_.getInstance_(context).loyaltyServiceUrl

            override fun getInterceptors(): List<Interceptor> = emptyList()
            override fun getConverterFactory(): Converter.Factory? = null
            override fun getTypeAdapter(): List<TypeAdapter>? = null
        }
    }
}
