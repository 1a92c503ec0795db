/*
 * Adds an Authorization header to every outgoing OkHttp request, built from the access token the
 * token manager currently holds. The header value is computed anew on each intercept, so a token
 * replaced in the manager is used by the next request.
 */
package com.zalrelio.network.rest

import android.content.Context
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.auth.AuthBearerController
import com.zalrelio.common.auth.AuthBearerController_
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class BearerAuthInterceptor(
    private val context: Context,
    private val cidaasTokenManager: CidaasTokenManager,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder: Request.Builder = originalRequest.newBuilder()
        // OkHttp's header() replaces any Authorization value already on the request rather than
        // adding a second one.
        requestBuilder.header(Authorization, bearer)
        val request: Request = requestBuilder.build()
        return chain.proceed(request)
    }

    private val bearer: String
        private get() {
            // The controller is looked up from the context on every read, and its result becomes
            // the header value.
            val authBearerController: AuthBearerController<*> = AuthBearerController_.getInstance_(
                context
            )
            // Falls back to an empty token when no access token is available
            return authBearerController.getTokenAsBearer(
                cidaasTokenManager.token.value?.accessToken?.accessToken ?: ""
            )
        }

    companion object {
        private const val Authorization = "Authorization"
    }
}
