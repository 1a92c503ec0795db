/*
 * Supplies request headers carrying the Cidaas bearer token, read fresh from the auth controller
 * on each getHeaders call, and returns true from getRetrySession.
 */
package com.zalrelio.network.api.inplementation.header

import android.content.Context
import com.zalrelio.common.auth.AuthBearerController_
import com.zalrelio.network.api.base.Authentication
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasIdentityProvider

class BearerAuthHeader(val context: Context) : Authentication {

    override fun getHeaders(): Map<String,String> {
        // A null token yields an empty Authorization value, so the header key is still present.
        val token = AuthBearerController_.getInstance_(context).getTokenAsBearer(CidaasIdentityProvider::class.java)
        return mapOf(
            Pair("Authorization",token?:"")
        )
    }

    override fun getRetrySession(): Boolean = true
}
