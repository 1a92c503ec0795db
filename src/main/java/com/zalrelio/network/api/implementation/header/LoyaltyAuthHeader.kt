/*
 * Builds the loyalty request headers from the same bearer token BearerAuthHeader sends, plus the
 * loyalty client id, a fixed platform name and the app version from CoreConfig_, all read on each
 * getHeaders() call.
 */
package com.zalrelio.network.api.implementation.header

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.auth.AuthBearerController_
import com.zalrelio.network.api.base.Authentication
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider

class LoyaltyAuthHeader(val context: Context) : Authentication {
    override fun getHeaders(): Map<String, String> {
        val token = AuthBearerController_.getInstance_(context).getTokenAsBearer(CidaasProvider::class.java)
        // LinkedHashMap keeps insertion order, so the headers iterate as Authorization, client-id,
        // app-platform, app-version.
        val map = LinkedHashMap<String, String>()
        map["Authorization"] = token.orEmpty()
        map["client-id"] = CoreConfig_.getInstance_(context).loyaltyClientId
        map["app-platform"] = "Android"
        map["app-version"] = CoreConfig_.getInstance_(context).appVersionName
        return map
    }

    override fun getRetrySession(): Boolean {
        return true
    }
}
