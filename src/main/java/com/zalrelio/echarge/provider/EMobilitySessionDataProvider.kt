/*
 * Answers the e-mobility SDK's session queries. Country comes from the cached home store, or else
 * the device locale. Language and locale come from the device default. Environment and debug flag
 * come from the core config, and login state from the auth controller.
 */
package com.zalrelio.echarge.provider

import androidx.compose.runtime.internal.StabilityInferred

import com.zalrelio.common.CoreConfig
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.payment.MPayCountryRemoteLogger

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobEnvironment
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider

import java.util.Locale

import zalrelio.com.accountkit.oauth.AuthController

@StabilityInferred(parameters = 0)
class EMobilitySessionDataProvider(
    private val coreConfig: CoreConfig,
    private val authController: AuthController,
    private val mPayCountryRemoteLogger: MPayCountryRemoteLogger,
) : SchwarzEmobSessionDataProvider {

    /**
     * A null or empty cached country both fall back to the default locale's country, and each
     * fallback is logged remotely; with a default locale of fr_FR the result is "FR".
     */
    override fun getCountryCode(): String = StoreDataCacheProxy.homeStoreCountryCode.orEmpty().ifEmpty {
        val country = Locale.getDefault().country
        mPayCountryRemoteLogger.logMPayCountryCode(MPAY_CZ_REMOTE_LOG_MESSAGE, country)
        country
    }

    override fun getEnvironment(): SchwarzEmobEnvironment = mapToEnvironment(coreConfig.flavour)

    private fun mapToEnvironment(flavour: String): SchwarzEmobEnvironment {
        // Only the exact flavour "pr" selects PROD; every other flavour gives PREPROD.
        return if (flavour == "pr") SchwarzEmobEnvironment.PROD else SchwarzEmobEnvironment.PREPROD
    }

    override fun getLanguageCode(): String = Locale.getDefault().language

    override fun getLocaleIdentifier(): Locale? = Locale.getDefault()

    /**
     * A null debug flag counts as not debug.
     */
    override fun isDebug(): Boolean = coreConfig.isDebug ?: false

    override fun isUserLoggedIn(): Boolean = authController.isLoggedIn()

    companion object {
        private const val MPAY_CZ_REMOTE_LOG_MESSAGE: String =
            "[E-Mobility SessionDataProvider] Couldn't fetch home store country code. Getting locale default country"
    }

}
