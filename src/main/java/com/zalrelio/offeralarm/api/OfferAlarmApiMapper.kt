/*
 * Registers KlOfferAlarmAPI with the DataMapper setup by pairing the interface class with an
 * ApiCreator that says how its client is built. That client uses bearer-token headers from
 * BearerAuthHeader, adds no interceptors, and returns null in place of a custom converter factory
 * or type adapters.
 */
package com.zalrelio.offeralarm.api

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.implementation.DataMapper
import com.zalrelio.network.api.implementation.header.BearerAuthHeader
import okhttp3.Interceptor
import retrofit2.Converter

class OfferAlarmApiMapper(override val context: Context) : DataMapper(context) {

    override fun getPair(): Pair<Class<*>, ApiCreator> = Pair(
            KlOfferAlarmAPI::class.java,
            object : ApiCreator {
                override fun getAuthType(): Authentication {
                    return BearerAuthHeader(context)
                }

                override fun getInterceptors(): List<Interceptor> {
                    return emptyList()
                }

                override fun getConverterFactory(): Converter.Factory? {
                    return null
                }

                override fun getTypeAdapter(): List<TypeAdapter>? {
                    return null
                }

                override fun getBaseUrl(): String {
                    // The base URL is read from the config singleton on each call, so it reflects
                    // the current userBaseUrl.
                    return CoreConfig_.getInstance_(context).userBaseUrl
                }
            })
}
