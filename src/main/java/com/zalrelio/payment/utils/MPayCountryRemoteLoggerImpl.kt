package com.zalrelio.payment.utils

import com.zalrelio.common.facade.payment.MPayCountryRemoteLogger
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.util.logging.RemoteLogger
import javax.inject.Inject

/**
 * Reports to the remote log which country the payment SDK was given; without a country, the home
 * store's.
 */
class MPayCountryRemoteLoggerImpl @Inject constructor(
    private val remoteLogger: RemoteLogger,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
) : MPayCountryRemoteLogger {

    override fun logMPayCountryCode(message: String) =
        logMPayCountryCode(message, getHomeStoreCountryCodeUseCase().code)

    override fun logMPayCountryCode(message: String, country: String) =
        remoteLogger.log("$message: $country")
}
