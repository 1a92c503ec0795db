/*
 * Creates a Retrofit implementation of the given service interface for a base URL, using one
 * shared builder.
 */
package eu.solratec.schwarz.payments.data.network

import retrofit2.Retrofit

class RetrofitServiceFactory(
    private val retrofitBuilder: Retrofit.Builder,
) : ServiceProvider {
    /**
     * Each call sets its base URL on the shared builder, so that URL stays set on the builder
     * after the call.
     */
    override fun getService(baseUrl: String, service: Class<*>): Any {
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
            .create(service)
    }
}
