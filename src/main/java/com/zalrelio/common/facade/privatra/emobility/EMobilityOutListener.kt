package com.zalrelio.common.facade.privatra.emobility

/**
 * Told by the mobile-payment screen when a charging payment may start and when the flow was closed.
 */
interface EMobilityOutListener {
    fun initPrivaTraMerchantSdk()

    fun onPrivaTraFlowClosed()
}
