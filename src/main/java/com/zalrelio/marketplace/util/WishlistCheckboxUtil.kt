/*
 * Syncs a checkbox with wishlist state: shows the given flag, and each click with a non-null item
 * id reports the new checked state.
 */
package com.zalrelio.marketplace.util

import android.widget.CheckBox
import com.zalrelio.marketplace.wishlist.ui.listener.OnAddToWishlistListener

fun CheckBox.handleData(homeItemId: String?, isWishlisted: Boolean = false, onAddToWishlistListener: OnAddToWishlistListener) {
    isChecked = isWishlisted
    setOnClickListener {
        if (null != homeItemId) onAddToWishlistListener.onAddToWishlist(isChecked, homeItemId)
    }
}
