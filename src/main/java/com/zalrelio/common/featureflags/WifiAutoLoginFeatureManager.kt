package com.zalrelio.common.featureflags

import com.zalrelio.common.facade.StoreFeatureStatusProvider
import javax.inject.Inject

class WifiAutoLoginFeatureManager @Inject constructor(
    private val storeFeatureProvider: StoreFeatureStatusProvider,
    private val featureFlagManager: FeaturesManager
) {

    /**
     * The local flag alone enables auto-login even when the store reports wifi off; it is not
     * checked when the store already reports wifi on.
     */
    fun isWifiEnabled(): Boolean {
        // Check if the store's wifi feature is enabled.
        // Check if wifi_auto_login flag is enabled in feature_flag manager.
        return storeFeatureProvider.isWifiEnabled
                || featureFlagManager.isFeatureEnabled(LocalConfigKeys.WIFI_AUTO_LOGIN)
    }

}
