package zalrelio.com.analytics.facade

/**
 * The home store country's configuration as the analytics controller reads it.
 */
interface CountryConfigFacade {
    fun getCurrencyCode(): String?
}
