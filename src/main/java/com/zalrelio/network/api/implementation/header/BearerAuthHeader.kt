/*
 * Supplies a single Authorization header holding the bearer token that AuthBearerController_
 * returns for CidaasProvider, read fresh on every getHeaders() call; getRetrySession() returns
 * true.
 */
package com.zalrelio.network.api.implementation.header

import android.content.Context
import com.zalrelio.common.auth.AuthBearerController_
import com.zalrelio.network.api.base.Authentication
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider

class BearerAuthHeader(val context: Context) : Authentication {
    override fun getHeaders(): Map<String, String> {
        val token = AuthBearerController_.getInstance_(context).getTokenAsBearer(CidaasProvider::class.java)
        // A null token still yields the header, but with an empty value.
        return mapOf(
            "Authorization" to token.orEmpty()
        )
    }

    override fun getRetrySession(): Boolean {
        return true
    }
}
