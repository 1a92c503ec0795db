/*
 * Contract for showing or hiding the loyalty card button on request.
 */
package com.zalrelio.uicore.servicelocator

interface LoyaltyButtonFacade {

    fun renderLoyaltyCardButton(show: Boolean)
}
