/*
 * Records the cached home store and the default locale as Crashlytics custom keys and passes the
 * store ID to cidaasConfig, doing the work in an IO coroutine wrapped in a performance trace.
 */
package com.zalrelio.zalrelio.log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.AddTrace
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.util.flow.IoDispatcher
import java.util.Locale
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CrashlyticsConfigHandler(
    private val cidaasConfig: CidaasConfig,
    private val storeDataCache: StoreDataCache,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    @AddTrace(name = "application_init_crashlytics_keys")
    fun initCrashlyticsKeys() {
        val crashlyticsTrace =
            FirebasePerformance.startTrace("application_init_crashlytics_keys")
        // A fresh scope that nothing cancels; the function returns without waiting for this
        // coroutine.
        CoroutineScope(ioDispatcher)
            .launch {
                val homeStore = storeDataCache.homeStore
                FirebaseCrashlytics.getInstance().apply {
                    if (homeStore != null) {
                        val storeId = homeStore.storeId
                        // The key and the cidaas store ID are set only when a home store with a
                        // non-null ID is cached.
                        if (storeId != null) {
                            setCustomKey("home_store", storeId)
                            cidaasConfig.setStoreId(homeStore.storeId)
                        }
                    }
                    setCustomKey(
                        "locale",
                        Locale.getDefault().toLanguageTag()
                    )
                }
            }
        // Stopped right after the launch, so the trace does not cover the key writing itself.
        crashlyticsTrace.stop()
    }
}
