/*
 * Holds the outside dependencies of the MPay feature in one shared singleton: callers assign the
 * nullable properties or register a bottom navigation provider, and readers get null until that is
 * done.
 */
package com.zalrelio.mpay.facade

import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.facade.StoreFeatureStatusProvider
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.servicelocator.DependencyProvider

import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class MPayFacade {
    open var storeFeatureStatusProvider: StoreFeatureStatusProvider? = null
    open var customerCardFragment: KlFragment? = null
    open var countryConfigFacade: CountryConfigFacade? = null
    open var loyaltyManagerProvider: LoyaltyCustomerManagerFacade? = null
    private var bottomNavigationProvider: DependencyProvider<BottomNavigation>? = null

    /**
     * A later call replaces the earlier provider rather than adding a second one.
     */
    open fun addBottomNavigationProvider(provider: DependencyProvider<BottomNavigation>) {
        bottomNavigationProvider = provider
    }

    /**
     * Each read calls provide() again instead of caching the result, and gives null before any
     * provider is registered.
     */
    open val bottomNavigation: BottomNavigation?
        get() = bottomNavigationProvider?.provide()
}
