package com.zalrelio.marketplace.ui.pdp.uimodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * [ServiceDeliveryState] carries the info for bottom sheet. Info type determines the chip resources.
 *
 */
internal data class ServiceDeliveryState(
    @StringRes val titleRes: Int,
    @StringRes val contentRes: Int,
    @DrawableRes val imageRes: Int
)
