/*
 * Pairs an optional SL2ItemsUpdateListener with isXtra, defaulting to false.
 */
package com.zalrelio.ui.util

import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener

data class OfferActionListenersData(
    val sL2ItemsUpdateListener: SL2ItemsUpdateListener?,
    val isXtra: Boolean = false
)
