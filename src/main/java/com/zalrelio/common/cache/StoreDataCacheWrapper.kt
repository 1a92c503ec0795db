package com.zalrelio.common.cache

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.util.StringUtils
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class StoreDataCacheWrapper {
    @Bean
    internal open lateinit var settingsPersister: SettingsPersister

    /**
     * The cached country code wins. Only when it is null is the code parsed from the persisted
     * home store id.
     */
    open fun getHomeCountryCode(): String? {
        // try to get it from the store data cache and fallback to storeId if needed
        return StoreDataCacheProxy.homeStoreCountryCode
            ?: StringUtils.parseCountryFromStore(settingsPersister.homeStoreId)
    }
}
