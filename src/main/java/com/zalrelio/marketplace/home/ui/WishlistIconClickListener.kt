/*
 * Callback for a wishlist icon click that passes the clicked view, the offer id and the list
 * label.
 */
package com.zalrelio.marketplace.home.ui

import android.view.View

interface WishlistIconClickListener {
    fun wishlistIconClick(view: View, offerId: String, listLabel: String)
}
