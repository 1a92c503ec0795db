/*
 * Builds the headers for payment API calls from three collaborators held as fields: the bearer
 * token for the Cidaas provider, the PIN token, and the push token sent as deviceId. getHeaders
 * reads all three again on every call.
 */
package com.zalrelio.mpay.networking

import android.content.Context

import com.zalrelio.common.auth.AuthBearerController_
import com.zalrelio.mpay.ui.model.MPayPaymentStatusViewModel
import com.zalrelio.mpay.ui.model.MPayPaymentStatusViewModel_
import com.zalrelio.mpay.ui.model.MPayPushTokenHelper
import com.zalrelio.mpay.ui.model.MPayPushTokenHelper_
import com.zalrelio.network.api.base.Authentication

import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider

class MPayAuthHeader(val context: Context): Authentication{
    /**
     * These fields are nullable and mutable; a null collaborator gives an empty header value, not
     * an error.
     */
    internal var authBearerController : AuthBearerController_? = AuthBearerController_.getInstance_(context)
    internal var mPayPaymentStatusViewModel: MPayPaymentStatusViewModel? = MPayPaymentStatusViewModel_.getInstance_(context)
    internal var mPayPushTokenHelper: MPayPushTokenHelper? = MPayPushTokenHelper_.getInstance_(context)

    override fun getHeaders(): Map<String, String> {
        // Each missing value becomes an empty string, so all three header keys are always present.
        val authToken = authBearerController?.getTokenAsBearer(CidaasProvider::class.java)?: ""
        val pinToken = mPayPaymentStatusViewModel?.getPinToken()?: ""
        val deviceId = mPayPushTokenHelper?.pushToken?: ""

        return mapOf("Authorization" to authToken, "Pin-Token" to pinToken, "deviceId" to deviceId)
    }

    override fun getRetrySession(): Boolean {
        return true
    }
}
