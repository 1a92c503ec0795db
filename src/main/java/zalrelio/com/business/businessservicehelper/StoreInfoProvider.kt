package zalrelio.com.business.businessservicehelper

/**
 * The home store's data for the business requests. The app sets it on the BusinessFacade.
 */
interface StoreInfoProvider {
    fun isLoyaltyProgramEnabled(): Boolean

    fun getHomeStoreCountry(): String?

    fun getHomeStoreCountryCode(): String?
}
