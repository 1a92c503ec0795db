/*
 * Holds an optional SL2ItemsUpdateListener and an optional position.
 */
package com.zalrelio.ui.util

import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener

data class OfferActionData(
    val sL2ItemsUpdateListener: SL2ItemsUpdateListener? = null,
    val position: Int? = null
)
