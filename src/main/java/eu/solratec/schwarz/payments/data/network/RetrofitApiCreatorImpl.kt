/*
 * Reuses one injected Retrofit.Builder, setting its base URL on each call before building and
 * creating the service.
 */
package eu.solratec.schwarz.payments.data.network

import retrofit2.Retrofit

internal class RetrofitApiCreatorImpl(
    private val builder: Retrofit.Builder,
) : RetrofitApiCreator {
    override fun <T> createApi(baseUrl: String, service: Class<T>): T {
        return builder.baseUrl(baseUrl).build().create(service)
    }
}
