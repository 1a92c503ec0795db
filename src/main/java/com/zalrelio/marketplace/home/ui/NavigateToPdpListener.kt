/*
 * Callback that receives an offer id, a label that may be null, a position and a location.
 */
package com.zalrelio.marketplace.home.ui

interface NavigateToPdpListener {
    fun onNavigation(offerId: String, label: String?, position: Int, location: String)
}
