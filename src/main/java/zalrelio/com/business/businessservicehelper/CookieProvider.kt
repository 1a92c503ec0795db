package zalrelio.com.business.businessservicehelper

/**
 * The session cookie that requests of the highest auth level send along (null: none).
 */
interface CookieProvider {
    fun getCookie(): String?
}
