/*
 * Supplies the API key as an x-apikey header for mandate requests and always reports session retry
 * as enabled.
 */
package networking.mandatemappperimpl

import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.network.api.base.Authentication

@StabilityInferred(parameters = 1)
class MandateAuthHeader(private val xApiKey: String) : Authentication {

    private val retrySession = true

    override fun getHeaders() = mapOf("x-apikey" to xApiKey)

    override fun getRetrySession() = retrySession
}
