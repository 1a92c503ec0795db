/*
 * Fetches the user info from CidaasApi and returns it in a Result, so any Throwable thrown during
 * setup or the request comes back as a failure instead of propagating.
 */
package com.zalrelio.marketplace.consent.network

import android.content.Context

import com.zalrelio.marketplace.consent.network.dto.UserInfo
import com.zalrelio.network.rest.RestApiFactory_

class GetUserInfoFetcher(private val context: Context) {
    suspend operator fun invoke(): Result<UserInfo> = try {
        val api = RestApiFactory_.getInstance_(context)
            .createClientApi(CidaasApi::class.java)
        Result.success(api.getUserInfo())
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
