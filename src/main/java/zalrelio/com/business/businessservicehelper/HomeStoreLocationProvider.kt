package zalrelio.com.business.businessservicehelper

/**
 * Where the home store stands (city, id, zip), from the persisted settings. The app sets it on the
 * BusinessFacade.
 */
interface HomeStoreLocationProvider {
    fun getHomeStoreCity(): String?

    fun getHomeStoreId(): String?

    fun getHomeStoreZip(): String?
}
