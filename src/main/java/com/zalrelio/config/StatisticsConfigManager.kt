package com.zalrelio.config

import org.androidannotations.annotations.EBean

/**
 * The global config manager for Statistics.
 */
@EBean(scope = EBean.Scope.Singleton)
open class StatisticsConfigManager {

    /**
     * Flag indicating whether the Statistics features/services is enabled.
     */
    open var isStatisticsEnabled: Boolean = false
}
