package com.zalrelio.zalrelio.offer.bestdeal.model

import android.view.View
import androidx.annotation.StringRes

/**
 * commonId is not overridden here, so this item's id changes on every read.
 */
data class ShowMoreItem(
    val remainingProducts: Int,
    @StringRes val title: Int,
    val onClickListener: View.OnClickListener,
    val showArrowRight: Boolean,
    val isDoublePrice: Boolean = false
) : BaseOfferTeaserItem
