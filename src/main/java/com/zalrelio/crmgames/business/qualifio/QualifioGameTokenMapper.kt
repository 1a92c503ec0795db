/*
 * Tells the network layer how to build QualifioGameTokenAPI by pairing its class with an
 * ApiCreator. That creator supplies bearer authentication, the auth service base URL, a Gson
 * converter, and no interceptors or type adapters.
 */
package com.zalrelio.crmgames.business.qualifio

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.implementation.header.BearerAuthHeader
import kotlin.Pair
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

internal class QualifioGameTokenMapper @Inject constructor(@ApplicationContext private val context: Context) : ApiMapper {
    override fun getPair(): Pair<Class<*>, ApiCreator> {
        // Each getPair call creates a new anonymous creator, and each creator holds its own
        // converter factory.
        return Pair(QualifioGameTokenAPI::class.java,
            object : ApiCreator {
                override fun getTypeAdapter(): List<TypeAdapter>? {
                    return null
                }

                override fun getAuthType(): Authentication {
                    // A new BearerAuthHeader is built from the application context on every call.
                    return BearerAuthHeader(context)
                }

                override fun getBaseUrl(): String {
                    // The base URL is read from the config instance each time it is requested.
                    return CoreConfig_.getInstance_(context).authServiceBaseUrl
                }

                override fun getConverterFactory(): Converter.Factory {
                    return converterFactory
                }

                override fun getInterceptors(): List<Interceptor> {
                    return emptyList()
                }

                // Created once per creator and returned by every getConverterFactory call on it.
                private val converterFactory: Converter.Factory =
                    GsonConverterFactory.create()

            })
    }

}
