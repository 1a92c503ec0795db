package com.zalrelio.payment.provider

import com.zalrelio.common.CoreConfig
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.payment.MPayCountryRemoteLogger
import com.zalrelio.payment.utils.MPayPushTokenHelper

import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider

import java.util.Locale

import zalrelio.com.accountkit.oauth.AuthController

class PaymentSessionDataProvider(
    private val coreConfig: CoreConfig,
    private val authController: AuthController,
    val mPayPushTokenHelper: MPayPushTokenHelper,
    private val mPayCountryRemoteLogger: MPayCountryRemoteLogger
) : SchwarzPaySessionDataProvider {

    override fun getCountryCode() =
        StoreDataCacheProxy.getHomeStoreCountryCode().orEmpty().ifEmpty {
            val defaultCountry = Locale.getDefault().country
            mPayCountryRemoteLogger.logMPayCountryCode(MPAY_CZ_REMOTE_LOG_MESSAGE, defaultCountry)


            defaultCountry
        }

    /**
     * A null push token is reported as an empty string.
     */
    override fun getDeviceId() = mPayPushTokenHelper.getPushToken() ?: ""

    override fun getLanguageCode() =
        Locale.getDefault().language

    /**
     * A null debug flag counts as false.
     */
    override fun isDebug() = coreConfig.isDebug ?: false

    override fun isUserLoggedIn() = authController.f()

    companion object {
        private const val MPAY_CZ_REMOTE_LOG_MESSAGE =
            "[Payment SessionDataProvider] Couldn't fetch home store country code. Getting locale default country"
    }

}
