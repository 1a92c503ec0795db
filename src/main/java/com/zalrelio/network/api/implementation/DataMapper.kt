/*
 * Pairs KlDataApi with an ApiCreator that sends Basic authentication rather than a bearer token,
 * built from the credential string of a shared singleton at the moment headers are requested. The
 * base URL is the general service URL, interceptors are empty, and the converter factory and type
 * adapters are null. The class and its context are open, so a subclass can change the context used
 * for both lookups.
 */
package com.zalrelio.network.api.implementation

import android.content.Context
import android.util.Base64
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.auth.Obfuscator_
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.network.api.converter.TypeAdapter
import com.zalrelio.network.api.services.KlDataApi
import okhttp3.Interceptor
import retrofit2.Converter

open class DataMapper(open val context: Context) : ApiMapper {
    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return KlDataApi::class.java to object : ApiCreator {
            override fun getAuthType(): Authentication = object : Authentication {
                // Basic auth built from the obfuscated credentials
                override fun getHeaders(): Map<String, String> {
                    val token =
                        Obfuscator_.getInstance_(context).getAuth().toByteArray()
                    // NO_WRAP keeps the Base64 text on one line, as a header value requires; every
                    // 3 bytes become 4 characters, so a 12-byte credential gives 16.
                    val value = "Basic ${Base64.encodeToString(token, Base64.NO_WRAP)}"
                    return mapOf(
                        "Authorization" to value
                    )
                }

                override fun getRetrySession(): Boolean = false
            }

            override fun getBaseUrl(): String = CoreConfig_.getInstance_(context).serviceBaseUrl

            override fun getInterceptors(): List<Interceptor> = emptyList()
            override fun getConverterFactory(): Converter.Factory? = null
            override fun getTypeAdapter(): List<TypeAdapter>? = null
        }
    }
}
