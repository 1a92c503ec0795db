/*
 * Builds request headers from the Cidaas bearer token, the account's Cidaas user id and a country
 * code parsed from the saved home store id, reading each singleton anew on every call. When the
 * core facade has an MSS cookie provider holding a cookie, that cookie is added as a Cookie
 * header, which is why the map is mutable. getRetrySession returns true.
 */
package com.zalrelio.network.api.inplementation.header

import android.content.Context
import com.zalrelio.common.account.AccountData_
import com.zalrelio.common.auth.AuthBearerController_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.network.api.base.Authentication
import com.zalrelio.util.StringUtils
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasIdentityProvider

class MssAuthHeader(val context: Context) : Authentication {

    override fun getHeaders(): Map<String,String> {
        val homeStore = SettingsPersister_.getInstance_(context).homeStore
        val countryCode = StringUtils.parseCountryFromStore(homeStore?.id)

        val token = AuthBearerController_.getInstance_(context).getTokenAsBearer(CidaasIdentityProvider::class.java)
        val cidaasUserId = AccountData_.getInstance_(context).cidaasUserId
        // Null token or country code become empty strings, so these three keys are always present.
        val map = mutableMapOf(
            "Authorization" to (token?:""),
            "CidaasID" to cidaasUserId,
            "Kl_Country" to (countryCode?:"")
        )
        val mssCookieProviderFacade = CoreFacade_.getInstance_(context).mssCookieProviderFacade
        // The safe calls skip the block when either the provider or its cookie is null, leaving no
        // Cookie header.
        mssCookieProviderFacade?.cookie?.apply {
            map.put("Cookie",this)
        }
        return map
    }

    override fun getRetrySession(): Boolean = true

}
