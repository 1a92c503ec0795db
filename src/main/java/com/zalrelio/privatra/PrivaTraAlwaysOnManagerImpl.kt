package com.zalrelio.privatra

import com.zalrelio.common.facade.privatra.PrivaTraAlwaysOnManager

/**
 * Whether the payment code stays shown on the customer card; kept for the instance's lifetime.
 */
class PrivaTraAlwaysOnManagerImpl : PrivaTraAlwaysOnManager {
    private var alwaysOn = false

    override fun isAlwaysOn(): Boolean = alwaysOn

    override fun setAlwaysOn(alwaysOn: Boolean) {
        this.alwaysOn = alwaysOn
    }
}
