package zalrelio.com.business.businessservicehelper

/**
 * The signed-in user's ids for the business requests. The app sets it on the BusinessFacade.
 */
interface UserInfoProvider {
    fun getCidaasUserId(): String?
}
