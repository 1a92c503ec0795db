/*
 * Registers KlAuthApi with an ApiCreator that signs requests through BearerAuthHeader and targets
 * the auth service base URL from the shared CoreConfig_ instance. It adds no interceptors and
 * leaves the converter factory and type adapters null.
 */
package com.zalrelio.network.api.implementation

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.implementation.header.BearerAuthHeader
import com.zalrelio.network.api.services.KlAuthApi
import okhttp3.Interceptor
import retrofit2.Converter

class AuthMapper(val context: Context) : ApiMapper {
    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return KlAuthApi::class.java to object : ApiCreator {
            // Builds a new BearerAuthHeader on each call; the token itself is read only when that
            // header's getHeaders() runs.
            override fun getAuthType(): Authentication = BearerAuthHeader(context)
            override fun getBaseUrl(): String = CoreConfig_.getInstance_(context).authServiceBaseUrl
            override fun getInterceptors(): List<Interceptor> = emptyList()
            override fun getConverterFactory(): Converter.Factory? = null
            override fun getTypeAdapter(): List<TypeAdapter>? = null
        }
    }
}
