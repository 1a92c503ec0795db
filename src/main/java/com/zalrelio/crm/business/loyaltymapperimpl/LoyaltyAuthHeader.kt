/*
 * Supplies the request headers for loyalty service calls: a bearer token from the Cidaas identity
 * provider, the loyalty client id, the platform name and the app version.
 */
package com.zalrelio.crm.business.loyaltymapperimpl

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.auth.AuthBearerController_
import com.zalrelio.network.api.base.Authentication
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasIdentityProvider

class LoyaltyAuthHeader(val context: Context) : Authentication {
    /**
     * The getter runs on every read, so each request gets the current token and config values. A
     * missing token is sent as an empty Authorization value.
     */
    override val headers: Map<String, String>
        get() {
            val authToken =
                AuthBearerController_.getInstance_(context)
                    .getTokenAsBearer(CidaasIdentityProvider::class.java)

            return mapOf(
                "Authorization" to (authToken ?: ""),
                "client-id" to CoreConfig_.getInstance_(context).loyaltyClientId,
                "app-platform" to "Android",
                "app-version" to CoreConfig_.getInstance_(context).appVersionName,
            )
        }

    override val retrySession: Boolean = true
}
