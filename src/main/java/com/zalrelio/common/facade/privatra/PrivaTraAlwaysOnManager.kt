package com.zalrelio.common.facade.privatra

/**
 * Whether the payment code is always shown on the customer card.
 */
interface PrivaTraAlwaysOnManager {
    fun isAlwaysOn(): Boolean

    fun setAlwaysOn(alwaysOn: Boolean)
}
