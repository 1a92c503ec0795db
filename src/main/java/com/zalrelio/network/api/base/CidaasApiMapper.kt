/*
 * Maps a caller-chosen API interface to an ApiCreator aimed at the Cidaas URL from the given
 * config. It uses bearer-header authentication built from the context and sets no custom
 * converter, type adapters or interceptors.
 */
package com.zalrelio.network.api.base

import android.content.Context
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.implementation.header.BearerAuthHeader
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig
import okhttp3.Interceptor
import retrofit2.Converter

class CidaasApiMapper(private val cidaasConfig: CidaasConfig, private val apiClass: Class<*>, private val context: Context) : ApiMapper {

    /**
     * Each getPair call builds a new anonymous ApiCreator, and each getAuthType call makes a new
     * BearerAuthHeader.
     */
    override fun getPair(): Pair<Class<*>, ApiCreator> =
        Pair(apiClass, object : ApiCreator {

            override fun getBaseUrl(): String =
                 cidaasConfig.cidaasUrl

            override fun getConverterFactory(): Converter.Factory? =
                 null

            override fun getTypeAdapter(): List<TypeAdapter>? =
                 null

            override fun getInterceptors(): List<Interceptor> =
                 listOf()

            override fun getAuthType(): Authentication =
                 BearerAuthHeader(context)
        })
}
