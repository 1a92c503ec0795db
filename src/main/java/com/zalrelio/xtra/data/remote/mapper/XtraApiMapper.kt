/*
 * Builds the ApiCreator that configures the XtraApi Retrofit service and pairs it with that
 * service's class. The creator takes its base URL from CoreConfig_, authenticates with BearerAuth
 * and adds the injected header interceptor. It reads JSON with Gson using snake_case field names
 * and supplies no extra type adapters.
 */
package com.zalrelio.xtra.data.remote.mapper

import android.content.Context
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.xtra.data.remote.api.XtraApi
import com.zalrelio.xtra.data.remote.auth.BearerAuth
import com.zalrelio.xtra.data.remote.interceptor.XtraHeaderInterceptor
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.Interceptor
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Inject

class XtraApiMapper @Inject constructor(private val headerInterceptor: XtraHeaderInterceptor, @ApplicationContext private val context: Context) : ApiMapper {

    override fun getPair(): Pair<Class<out Any>, ApiCreator> {
        // The private properties below are set once when this object is created, so each creator
        // keeps a fixed base URL and Gson instance. Every getPair call builds a new creator.
        val creator = object : ApiCreator {
            override fun getBaseUrl(): String = baseUrl

            override fun getAuthType(): Authentication = authType

            override fun getConverterFactory(): GsonConverterFactory = converterFactory

            override fun getTypeAdapter(): List<TypeAdapter>? = null

            override fun getInterceptors(): List<Interceptor> = interceptors

            private val baseUrl: String = CoreConfig_.getInstance_(context).userBaseUrl

            private val authType: Authentication = BearerAuth(context)

            private val interceptors: List<Interceptor> = listOf(headerInterceptor)

            // Fields without @SerializedName map by this policy, for example startDate to
            // start_date. An explicit @SerializedName overrides it.
            private val converterFactory: GsonConverterFactory = GsonConverterFactory.create(GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create())
        }
        return Pair(XtraApi::class.java, creator)
    }
}
