/*
 * Describes how the farewell API client is built. getPair pairs the KScanDZFarewellApi interface
 * with an ApiCreator that supplies a fixed base URL and bearer-header authentication built from
 * the application context. It returns null for custom type adapters and for the converter factory,
 * and an empty interceptor list.
 */
package com.zalrelio.kscan

import android.content.Context
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.implementation.header.BearerAuthHeader
import okhttp3.Interceptor
import retrofit2.Converter
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class KScanDzFarewellApiMapper @Inject constructor(@ApplicationContext val context: Context) : ApiMapper {

    override fun getPair(): Pair<Class<out Any>, ApiCreator> {
        return Pair(
            KScanDZFarewellApi::class.java,
            object : ApiCreator {
                override fun getBaseUrl(): String {
                    return "https://checkout-service.example/api/"
                }

                override fun getAuthType(): Authentication {
                    // Each call creates a new BearerAuthHeader from the injected context.
                    return BearerAuthHeader(context)
                }

                override fun getTypeAdapter(): MutableList<TypeAdapter>? {
                    return null
                }

                override fun getConverterFactory(): Converter.Factory? {
                    return null
                }

                override fun getInterceptors(): List<Interceptor> {
                    return emptyList()
                }
            }
        )
    }
}
