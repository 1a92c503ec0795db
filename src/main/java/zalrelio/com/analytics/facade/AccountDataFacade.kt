package zalrelio.com.analytics.facade

/**
 * The signed-in account's data as the analytics controller reads it.
 */
interface AccountDataFacade {
    fun getAccountId(): String?

    fun getCidaasBirthDay(): String?

    fun getCidaasEmail(): String?

    fun getCidaasGender(): String?

    fun getCidaasIsEMobilityMember(): Boolean

    fun getCidaasPhoneNumber(): String?

    fun getCidaasUserId(): String?
}
