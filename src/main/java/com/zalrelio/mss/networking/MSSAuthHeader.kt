/*
 * Supplies the headers attached to every KLMSSAPI request. Each getHeaders call reads the bearer
 * token, the account's user id and the home store's country code. It adds the stored session
 * cookie when there is one.
 */
package com.zalrelio.mss.networking

import android.content.Context

import com.zalrelio.common.account.AccountData_
import com.zalrelio.common.auth.AuthBearerController_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.network.api.base.Authentication

import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider

class MSSAuthHeader constructor(
    val context: Context,
    private val mssPersistenceManager: MSSPersistenceManager,
) : Authentication {

    /**
     * Always true, telling the networking layer this API takes part in session retry.
     */
    override fun getRetrySession(): Boolean = true

    override fun getHeaders(): Map<String, String> {
        val token = AuthBearerController_.getInstance_(context).getTokenAsBearer(CidaasProvider::class.java) ?: ""
        val accountData = AccountData_.getInstance_(context)
        // mutableMapOf yields a LinkedHashMap, so headers keep insertion order: Authorization,
        // CidaasID, Kl_Country, then Cookie when present.
        val sortedMap = mutableMapOf(
            AUTHORIZATION to token,
            CIDAAS_ID to accountData.cidaasUserId,
            COUNTRY to StoreDataCacheProxy.homeStoreCountryCode.orEmpty(),
        )
        // The session cookie is only sent once one has been stored
        val cookie = mssPersistenceManager.cookie
        if (cookie != null && cookie.isNotEmpty()) {
            sortedMap[COOKIE] = cookie.toString()
        }
        return sortedMap
    }

    companion object {
        const val COUNTRY = "Kl_Country"
        const val COOKIE = "Cookie"
        const val AUTHORIZATION = "Authorization"
        const val CIDAAS_ID = "CidaasID"
    }

}
