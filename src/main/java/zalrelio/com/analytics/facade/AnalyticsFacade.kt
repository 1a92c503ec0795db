/*
 * Keeps a dependency provider plus overridable tracker references; the loyalty customer manager is
 * obtained by asking the provider on every call.
 */
package zalrelio.com.analytics.facade

import com.zalrelio.common.di.DependencyProvider

/**
 * Analytics Facade
 */
abstract class AnalyticsFacade {
    private lateinit var loyaltyCustomerManager: DependencyProvider
    open var analyticsTracker: AnalyticsTracker? = null
    open var item: CidaasUser? = null
    open var cartTracker: CampaignDataSender? = null
    open var campaignTracker: CurrencyInfo? = null
    open var pageTracker: HomeStore? = null
    open var productTracker: PrivatraProfile? = null
    open var userId = ""

    open fun setDependencyProvider(provider: DependencyProvider) {
        loyaltyCustomerManager = provider
    }

    /**
     * Needs setDependencyProvider first, or the lateinit field throws; the cast throws
     * ClassCastException if the provider yields another type.
     */
    open fun getLoyaltyCustomerManager(): LoyaltyCustomer2 {
        return loyaltyCustomerManager.provide() as LoyaltyCustomer2
    }

}
