/*
 * Maps the KlProfileApi service interface to an ApiCreator using the user base URL and Bearer
 * header authentication, built the same way as the auth creator.
 */
package com.zalrelio.network.api.inplementation

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.inplementation.header.BearerAuthHeader
import com.zalrelio.network.api.services.KlProfileApi
import retrofit2.Converter

/**
 * Configuration for profile api.
 */
class Profile(val context: Context) : ApiMapper {

    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return Pair(KlProfileApi::class.java, object : ApiCreator {

            // The URL is read through the config instance on each call, so it is not fixed when
            // the pair is created.
            override fun getBaseUrl(): String = CoreConfig_.getInstance_(context).userBaseUrl

            // A new BearerAuthHeader is built on each call.
            override fun getAuthType(): Authentication = BearerAuthHeader(context)

            override fun getTypeAdapter(): MutableList<TypeAdapter>? = null

            override fun getConverterFactory(): Converter.Factory? = null

        })
    }
}
