/*
 * Supplies the payment SDK with per-session context: country, language, a device id taken from the
 * push token, the debug flag and login state. Every call reads each value again from
 * StoreDataCacheProxy, the default Locale, the push token helper, CoreConfig or AuthController.
 */
package com.zalrelio.payment.provider

import com.zalrelio.common.CoreConfig
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.payment.MPayCountryRemoteLogger
import com.zalrelio.mpay.ui.model.MPayPushTokenHelper

import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider

import java.util.Locale

import zalrelio.com.accountkit.oauth.AuthController

class PaymentSessionDataProvider(
    private val coreConfig: CoreConfig,
    private val authController: AuthController,
    val mPayPushTokenHelper: MPayPushTokenHelper,
    private val mPayCountryRemoteLogger: MPayCountryRemoteLogger
) : SchwarzPaySessionDataProvider {

    /**
     * A null or empty cached home store code falls back to the locale country. For example, a
     * cs_CZ default locale yields "CZ", and every such fallback is logged remotely.
     */
    override fun getCountryCode() =
        StoreDataCacheProxy.homeStoreCountryCode.orEmpty().ifEmpty {
            val defaultCountry = Locale.getDefault().country
            mPayCountryRemoteLogger.logMPayCountryCode(MPAY_CZ_REMOTE_LOG_MESSAGE, defaultCountry)


            defaultCountry
        }

    /**
     * Returns an empty string while no push token is held.
     */
    override fun getDeviceId() = mPayPushTokenHelper.pushToken ?: ""

    override fun getLanguageCode() =
        Locale.getDefault().language

    /**
     * A null debug flag counts as false.
     */
    override fun isDebug() = coreConfig.isDebug ?: false

    override fun isUserLoggedIn() = authController.isUserLoggedIn()

    companion object {
        private const val MPAY_CZ_REMOTE_LOG_MESSAGE =
            "[Payment SessionDataProvider] Couldn't fetch home store country code. Getting locale default country"
    }

}
