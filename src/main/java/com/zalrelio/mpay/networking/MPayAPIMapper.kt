/*
 * Registers MPayAPI with the shared network layer by pairing its class with an ApiCreator. That
 * creator supplies the Gson converter, MPayAuthHeader for authentication, the base URL from
 * CoreConfig and no extra interceptors.
 */
package com.zalrelio.mpay.networking

import android.content.Context

import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication

import okhttp3.Interceptor

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

class MPayAPIMapper(val context: Context): ApiMapper{
    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return Pair(MPayAPI::class.java, object : ApiCreator {
            // Created once per getPair call and then returned by every getConverterFactory call.
            private val converterFactory: Converter.Factory = GsonConverterFactory.create()
            // No custom type adapters are registered for this API
            private val typeAdapter : Nothing? = null

            override fun getTypeAdapter(): Nothing? {
                return typeAdapter
             }

            override fun getAuthType(): Authentication {
               // A new MPayAuthHeader is built on each call.
               return MPayAuthHeader(context)
            }

            override fun getBaseUrl(): String {
                // The URL is looked up on each call instead of being stored, so it is whatever the
                // config holds at that moment.
                return CoreConfig_.getInstance_(context).mPayBaseUrl
            }

            override fun getConverterFactory(): Converter.Factory {
                return converterFactory
            }

            override fun getInterceptors(): List<Interceptor> {
               return emptyList()
            }


        })
    }
}
