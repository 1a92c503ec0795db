/*
 * Maps the KlAuthApi service interface to an ApiCreator that supplies its base URL and Bearer
 * header authentication, with no type adapters or converter factory.
 */
package com.zalrelio.network.api.inplementation

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.inplementation.header.BearerAuthHeader
import com.zalrelio.network.api.services.KlAuthApi
import retrofit2.Converter

/**
 * Configuration for auth api.
 */
class Auth(val context: Context) : ApiMapper {

    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return Pair(KlAuthApi::class.java, object : ApiCreator {

            // The URL is read from the config instance on each call, not cached here.
            override fun getBaseUrl(): String = CoreConfig_.getInstance_(context).authServiceBaseUrl

            // Each call builds a new BearerAuthHeader from the stored context.
            override fun getAuthType(): Authentication = BearerAuthHeader(context)

            override fun getTypeAdapter(): MutableList<TypeAdapter>? = null

            override fun getConverterFactory(): Converter.Factory? = null

        })
    }
}
