/*
 * Supplies an Authorization header carrying the bearer token for CidaasIdentityProvider. The token
 * is read from the shared token controller each time the headers are built.
 */
package com.zalrelio.marketplace.consent.network.auth

import android.content.Context
import com.zalrelio.common.auth.AuthBearerController_
import com.zalrelio.network.api.base.Authentication
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasIdentityProvider

class BearerAuthHeader(private val context: Context) : Authentication {
    override fun getHeaders(): Map<String, String> {
        return mapOf("Authorization" to bearer)
    }

    override fun getRetrySession(): Boolean = false

    /**
     * Has no backing field, so each access queries the controller again; a null token becomes an
     * empty string, so the header key is always present.
     */
    private val bearer: String
        get() = AuthBearerController_.getInstance_(context)
            .getTokenAsBearer(CidaasIdentityProvider::class.java) ?: ""
}
