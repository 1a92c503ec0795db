/*
 * Returns a new, unconfigured CidaasUrlBuilder.Builder on each call, so callers can obtain
 * builders through injection.
 */
package com.zalrelio.common.auth

import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasUrlBuilder
import org.androidannotations.annotations.EBean

@EBean
class CidaasUrlBuilderFactory {
    fun provideCidaasUrlBuilder(): CidaasUrlBuilder.Builder {
        return CidaasUrlBuilder.Builder()
    }
}
