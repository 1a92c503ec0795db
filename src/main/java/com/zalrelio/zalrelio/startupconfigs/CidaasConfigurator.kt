/*
 * Sets the client id, base URL and app scheme on the injected CidaasSettings. It then starts two
 * main-thread coroutines that forward the error observer's error and event streams to the remote
 * logger. The injected fields must be set before initCidaasConfig runs.
 */
package com.zalrelio.zalrelio.startupconfigs

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.util.logging.RemoteLogger
import zalrelio.com.accountkit.errorhandler.ErrorObserver
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class CidaasConfigurator {
    @Bean
    protected lateinit var cidaasConfig: CidaasSettings

    @Bean
    protected lateinit var featuresManager: FeaturesManager

    @Bean
    protected lateinit var errorObserver: ErrorObserver

    @Bean
    protected lateinit var remoteLogger: RemoteLogger

    open fun initCidaasConfig() {
        cidaasConfig.clientId = "YOUR_CIDAAS_CLIENT_ID"
        cidaasConfig.baseUrl = "https://account.shop.example"
        // The scheme is lowercased first, so "com.example.ShopApp" is stored as
        // "com.example.shopapp".
        cidaasConfig.setAppScheme("com.example.ShopApp".lowercase())
        CoroutineScope(Dispatchers.Main).launch {
            errorObserver.errors.collect { error ->
                if (error != null) {
                    error.details?.forEach { (key, value) ->
                        remoteLogger.log("$key $value")
                    }
                    // Each detail pair is logged as a "key value" line before the exception
                    // itself.
                    remoteLogger.logException(error)
                }
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
            errorObserver.events.collect { event ->
                remoteLogger.log(event)
            }
        }
    }
}
