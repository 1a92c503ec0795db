/*
 * Maps the KlFeedbackApi service interface to an ApiCreator that points at the loyalty service
 * URL. Unlike the auth, data and profile creators, it returns no Authentication, and it supplies
 * no type adapters or converter factory.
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

/**
 * Configuration for feedback api.
 */
class Feedback(val context: Context) : ApiMapper {

    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return Pair(KlFeedbackApi::class.java, object : ApiCreator {

            // The URL comes from the config instance on every call.
            override fun getBaseUrl(): String = CoreConfig_.getInstance_(context).loyaltyServiceUrl

            override fun getAuthType(): Authentication? = null

            override fun getTypeAdapter(): MutableList<TypeAdapter>? = null

            override fun getConverterFactory(): Converter.Factory? = null

        })
    }
}
