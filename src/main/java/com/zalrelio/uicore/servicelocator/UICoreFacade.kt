/*
 * Singleton holder for dependencies that the host app hands in. Two of them are read through
 * registered providers; the others are plain nullable properties that are set directly.
 */
package com.zalrelio.uicore.servicelocator

import com.zalrelio.common.facade.BottomNavigation
import zalrelio.com.analytics.facade.KlLoyaltyCustomerManager
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class UICoreFacade {
    private var bottomNavigationProvider: DependencyProvider<BottomNavigation>? = null
    private var loyaltyCustomerManagerProvider: DependencyProvider<KlLoyaltyCustomerManager>? = null

    /**
     * Asks the provider on every read instead of keeping a value, and returns null while no
     * provider is registered.
     */
    open val bottomNavigation: BottomNavigation?
        get() = bottomNavigationProvider?.provide()

    open var intentProvider: IntentProvider? = null

    /**
     * Handed in by the host app; null until it is set.
     */
    open var shoppingItemCacheFacade: ShoppingItemCacheFacade? = null

    open val loyaltyCustomerManager: KlLoyaltyCustomerManager?
        get() = loyaltyCustomerManagerProvider?.provide()

    /**
     * Overwrites any earlier provider, so only the most recent registration is used.
     */
    open fun addBottomNavigationProvider(provider: DependencyProvider<BottomNavigation>) {
        this.bottomNavigationProvider = provider
    }

    open fun addLoyaltyCustomerManagerProvider(provider: DependencyProvider<KlLoyaltyCustomerManager>) {
        this.loyaltyCustomerManagerProvider = provider
    }
}
