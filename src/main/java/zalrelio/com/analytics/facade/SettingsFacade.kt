package zalrelio.com.analytics.facade

/**
 * The stored home store settings as the analytics controller reads them.
 */
interface SettingsFacade {
    fun getHomeStoreCity(): String?

    fun getHomeStoreId(): String?

    fun getHomeStoreZip(): String?
}
