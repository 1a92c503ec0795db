/*
 * Builds the Retrofit client settings for the SMP tracking API. getPair pairs the SMPTrackingApi
 * interface class with an ApiCreator that supplies a Gson converter, bearer-header authentication,
 * the base URL from core config and no interceptors.
 */
package com.zalrelio.crm.business.smp.tracking.auth

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.crm.business.smp.tracking.SMPTrackingApi
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.implementation.header.BearerAuthHeader
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

class SMPMapper(val context: Context) : ApiMapper {

    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return SMPTrackingApi::class.java to object : ApiCreator {
            private val converterFactory: Converter.Factory = GsonConverterFactory.create()
            // No custom type adapters are registered, so the getter returns null.
            private val typeAdapter: List<TypeAdapter>? = null

            override fun getConverterFactory() =
                converterFactory

            override fun getTypeAdapter() =
                typeAdapter

            // A new BearerAuthHeader bound to the mapper's context is built on every call.
            override fun getAuthType(): Authentication =
                BearerAuthHeader(context)

            override fun getBaseUrl() =
                CoreConfig_.getInstance_(context).smpBaseUrl

            override fun getInterceptors(): List<Interceptor> =
                emptyList()

        }
    }
}
