/*
 * Singleton that reports the loyalty flag as enabled only when a resolver is set and it returns
 * true.
 */
package com.zalrelio.more.features

import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class MoreModuleFeaturesManager {
    open var loyaltyInCidaasFeatureFlagResolver: (() -> Boolean)? = null

    open val isLoyaltyInCidaasEnabled: Boolean
        get() = loyaltyInCidaasFeatureFlagResolver?.invoke() == true
}
