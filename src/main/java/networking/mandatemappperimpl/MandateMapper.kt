/*
 * Registers DisneyPlusAPI under an ApiCreator that builds its client from CoreConfig. The client
 * uses the payment system base URL and sends the payment system API key through MandateAuthHeader.
 * It converts JSON with Gson and adds no extra interceptors.
 */
package networking.mandatemappperimpl

import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.common.CoreConfig
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.base.ApiMapper
import com.zalrelio.network.api.base.Authentication
import networking.DisneyPlusAPI
import okhttp3.Interceptor
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

@StabilityInferred(parameters = 0)
class MandateMapper(private val coreConfig: CoreConfig) : ApiMapper {

    override fun getPair(): Pair<Class<*>, ApiCreator> {

        return DisneyPlusAPI::class.java to object : ApiCreator {

            // Created once per creator, so every getConverterFactory call returns the same
            // instance.
            private val converterFactory = GsonConverterFactory.create()
            private val typeAdapter: Nothing? = null

            override fun getAuthType(): Authentication {
                // Builds a new header object on each call, reading the key from coreConfig at that
                // moment.
                return MandateAuthHeader(coreConfig.paymentSystemApiKey)
            }

            override fun getBaseUrl(): String {
                return coreConfig.paymentSystemBaseUrl
            }

            override fun getConverterFactory(): Converter.Factory {
                return converterFactory
            }

            override fun getTypeAdapter(): Nothing? {
                return typeAdapter
            }

            override fun getInterceptors(): List<Interceptor> {
                return emptyList()
            }
        }
    }
}
