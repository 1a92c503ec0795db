package com.zalrelio.zalrelio.offer.bestdeal.model

import android.view.View
import androidx.annotation.StringRes
import java.util.UUID

/**
 * commonId is drawn once when the item is made, so every read of it gives the same id.
 */
data class ShowMoreItem(
    val remainingProducts: Int,
    @StringRes val title: Int,
    val onClickListener: View.OnClickListener,
    val showArrowRight: Boolean,
    val isDoublePrice: Boolean = false
) : BaseOfferTeaserItem {
    override val commonId: String = UUID.randomUUID().toString()
}
