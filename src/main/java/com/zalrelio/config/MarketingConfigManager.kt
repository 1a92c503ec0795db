package com.zalrelio.config

import org.androidannotations.annotations.EBean

/**
 * The global config manager for Marketing.
 */
@EBean(scope = EBean.Scope.Singleton)
open class MarketingConfigManager {

    /**
     * Flag indicating whether the marketing features/services is enabled.
     */
    open var isMarketingEnabled: Boolean = false
}
