package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail

/**
 * An interface for managing URL creation.
 */
internal interface SsoUrlsProxy {

    /**
     * Returns the unique account URL.
     *
     * @return A string containing the unique account URL.
     */
    fun getUniqueAccountUrl(): String

    /**
     * Builds the SSO URL for the given section.
     *
     * @param section The section of the SSO URL to build.
     * @return A string containing the built SSO URL.
     */
    fun buildSsoUrl(section: String): String
}
