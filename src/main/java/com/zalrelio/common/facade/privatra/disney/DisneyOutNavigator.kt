package com.zalrelio.common.facade.privatra.disney

import com.zalrelio.common.facade.privatra.PrivaTraActivityOpenedFromEnum

/**
 * Leads from the streaming-subscription screens into the mobile-payment flow.
 */
interface DisneyOutNavigator {
    fun openPrivaTraFlow(disneyOpenedState: PrivaTraActivityOpenedFromEnum)
}
