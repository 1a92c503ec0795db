/*
 * Decides from a country code which mobile-payment variant applies: each variant has a fixed list
 * of codes, and fetching the status also requires a logged-in user, checked through the injected
 * AuthController.
 */
package com.zalrelio.mpay

import com.zalrelio.common.featureflags.FeaturesManager
import zalrelio.com.accountkit.oauth.AuthController
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
class MPayStatusHelper {

    @Bean
    protected lateinit var featuresManager: FeaturesManager

    @Bean
    internal lateinit var authController: AuthController

    private val M_PAY_COUNTRIES: List<String> = listOf("CZ")

    private val PRIVATRA_PAY_COUNTRIES: List<String> = listOf("DE")

    fun isPrivatraPayCountry(countryCode: String?): Boolean {
        return PRIVATRA_PAY_COUNTRIES.contains(countryCode)
    }

    fun isMPayCountry(countryCode: String?): Boolean {
        return M_PAY_COUNTRIES.contains(countryCode)
    }

    /**
     * Example: logged in with "CZ" gives true, while "DE" or null gives false, because contains
     * never matches a null code.
     */
    fun shouldFetchMPayStatus(countryCode: String?): Boolean {
        return authController.isLoggedIn() && isMPayCountry(countryCode)
    }

}
