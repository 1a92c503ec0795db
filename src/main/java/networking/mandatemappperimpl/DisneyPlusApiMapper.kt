/*
 * Registers how the DisneyPlusAPI client is built. getPair pairs that interface class with an
 * ApiCreator that takes its base URL and API key from CoreConfig, parses responses with Gson, and
 * adds no interceptors or custom type adapters.
 */
package networking.mandatemappperimpl

import com.zalrelio.common.CoreConfig
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import networking.DisneyPlusAPI
import com.zalrelio.network.api.converter.TypeAdapter
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

class DisneyPlusApiMapper(private val coreConfig: CoreConfig) : ApiMapper {

    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return Pair(DisneyPlusAPI::class.java, object : ApiCreator {

            // created once per creator and reused for every call
            private val converterFactory: Converter.Factory = GsonConverterFactory.create()

            override fun getTypeAdapter(): List<TypeAdapter>? = null

            // Each call builds a new ApiKeyAuthentication that reads paymentSystemApiKey from
            // coreConfig at that moment.
            override fun getAuthType() = ApiKeyAuthentication(coreConfig.paymentSystemApiKey)

            override fun getBaseUrl() = coreConfig.paymentSystemBaseUrl

            override fun getConverterFactory(): Converter.Factory = converterFactory

            override fun getInterceptors() = emptyList<Interceptor>()
        })
    }
}
