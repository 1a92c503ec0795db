package zalrelio.com.analytics.facade

/**
 * The payment account's user id and registration status for the analytics profile.
 */
interface PrivaTraAnalyticsFacade {
    fun getPrivatraUserId(): String?

    /**
     * Hands the registration status to [status] (an empty string where there is none).
     */
    fun getStatus(status: (String) -> Unit)
}
