/*
 * Pairs KlUserApi with an ApiCreator that authenticates through BearerAuthHeader and reads the
 * user base URL from CoreConfig_ on every getBaseUrl() call, so the URL is looked up each time
 * rather than fixed when the pair is built. Interceptors are empty, and the converter factory and
 * type adapters are null.
 */
package com.zalrelio.network.api.implementation

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.implementation.header.BearerAuthHeader
import com.zalrelio.network.api.services.KlUserApi
import okhttp3.Interceptor
import retrofit2.Converter

class ProfileMapper(val context: Context) : ApiMapper {
    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return KlUserApi::class.java to object : ApiCreator {
            override fun getAuthType(): Authentication = BearerAuthHeader(context)
            override fun getBaseUrl(): String = CoreConfig_.getInstance_(context).userBaseUrl

            override fun getInterceptors(): List<Interceptor> = emptyList()
            override fun getConverterFactory(): Converter.Factory? = null
            override fun getTypeAdapter(): List<TypeAdapter>? = null
        }
    }
}
