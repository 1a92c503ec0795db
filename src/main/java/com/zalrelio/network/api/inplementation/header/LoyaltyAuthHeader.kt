/*
 * Builds the request headers for loyalty calls from a Cidaas bearer token and the configured
 * loyalty client id, and answers true to getRetrySession.
 */
package com.zalrelio.network.api.inplementation.header

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.auth.AuthBearerController_
import com.zalrelio.network.api.base.Authentication
import zalrelio.com.accountkit.oauth.authprovider.impl.cidaas.CidaasAuthProvider

class LoyaltyAuthHeader(val context: Context) : Authentication {

    /**
     * When no bearer token is available, the Authorization header is still sent, with an empty
     * string as its value.
     */
    override fun getHeaders(): MutableMap<String, String> =
         mutableMapOf(
            "Authorization" to (AuthBearerController_.getInstance_(context)
                .getTokenAsBearer(CidaasAuthProvider::class.java) ?: ""),
            "client-id" to CoreConfig_.getInstance_(context).loyaltyClientId
        )

    override fun getRetrySession(): Boolean =
         true

}
