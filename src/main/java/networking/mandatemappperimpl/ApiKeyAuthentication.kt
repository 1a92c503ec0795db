/*
 * Supplies an Authentication that sends the given key as the x-apikey header and always reports
 * session retry as enabled.
 */
package networking.mandatemappperimpl

import com.zalrelio.network.api.base.Authentication

class ApiKeyAuthentication(private val xApiKey: String) : Authentication {

    private val retrySession: Boolean = true

    override fun getRetrySession() = retrySession

    override fun getHeaders() = mapOf(
        "x-apikey" to xApiKey
    )
}
