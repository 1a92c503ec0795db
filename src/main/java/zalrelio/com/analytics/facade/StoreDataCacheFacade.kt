package zalrelio.com.analytics.facade

/**
 * The home store as the analytics controller reads it (set by the app's AnalyticsFacadeHandler).
 */
interface StoreDataCacheFacade {
    fun getHomeStoreCountry(): String?

    fun getHomeStoreCountryCode(): String?

    fun isLoyaltyProgramEnabled(): Boolean
}
