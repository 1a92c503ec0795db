/*
 * Builds a Basic Authorization header from the Base64 form of the credential string, recomputed on
 * each getHeaders call.
 */
package com.zalrelio.network.api.inplementation

import android.util.Base64
import com.zalrelio.common.auth.Obfuscator_
import com.zalrelio.network.api.base.Authentication

/**
 * Auth configuration for basic auth.
 */
class DataBasicAuthentication(private val data: Data) : Authentication {

    override fun getHeaders() = mapOf("Authorization" to "Basic ${
        Base64.encodeToString(
                Obfuscator_.getInstance_(data.context).getAuth().toByteArray(),
                Base64.NO_WRAP)}")

    private var retrySession = false

    override fun getRetrySession(): Boolean = retrySession
}
