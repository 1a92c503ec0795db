/*
 * Builds the headers for an authenticated API call: a bearer token from the cidaas provider, the
 * platform name and the app version. The retry-session flag is always false.
 */
package com.zalrelio.xtra.data.remote.auth

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.auth.AuthBearerController_
import com.zalrelio.network.api.base.Authentication
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider

internal class BearerAuth constructor(val context: Context) : Authentication {
    /**
     * A new map is built on each call, so the token is read again every time. With no token,
     * Authorization is sent as an empty string rather than left out.
     */
    override fun getHeaders(): Map<String, String>? = mapOf (
            "Authorization" to (AuthBearerController_.getInstance_(context).getTokenAsBearer(CidaasProvider::class.java) ?: ""),
            "app-platform" to "Android",
            "app-version" to CoreConfig_.getInstance_(context).appVersionName
    )

    override fun getRetrySession(): Boolean? {
        return retrySession
    }

    private val retrySession: Boolean? = false
}
