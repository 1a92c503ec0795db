/*
 * Creates a Retrofit service proxy for a base URL and interface.
 */
package eu.solratec.schwarz.payments.data.network

interface RetrofitApiCreator {
    fun <T> createApi(baseUrl: String, service: Class<T>): T
}
