/*
 * Supplies an Authorization header carrying a bearer token built from the configured SMP auth key.
 */
package com.zalrelio.crm.business.smp.tracking.auth

import android.content.Context
import com.zalrelio.common.CoreConfig_
import com.zalrelio.network.api.base.Authentication

class SMPAuthHeader(val context: Context) : Authentication {

    override fun getHeaders(): Map<String, String> {
        // The key is read on every call, so a changed key applies to the next request.
        val token = "Bearer " + CoreConfig_.getInstance_(context).smpAuthKey
        return hashMapOf("Authorization" to token)
    }

    override fun getRetrySession(): Boolean {
        return true
    }
}
