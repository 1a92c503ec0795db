/*
 * Holds one product's display and catalogue fields, all nullable, plus an optional
 * SL2ItemsUpdateListener carried alongside the data.
 */
package com.zalrelio.ui.util

import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener

data class SL2ProductData(
    val title: String?,
    val subtitle: String?,
    val klNr: String?,
    val detailWGR: String?,
    val price: Double?,
    val img: String?,
    val country: String?,
    val pageType: String?,
    val offerCycleType: String?,
    val categoryName: String?,
    val sL2ItemsUpdateListener: SL2ItemsUpdateListener?
)
