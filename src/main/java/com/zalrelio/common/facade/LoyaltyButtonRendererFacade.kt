package com.zalrelio.common.facade

/**
 * Shows or hides the loyalty card button of the main screen.
 */
interface LoyaltyButtonRendererFacade {
    fun renderLoyaltyCardButton(hide: Boolean? = null)
}
