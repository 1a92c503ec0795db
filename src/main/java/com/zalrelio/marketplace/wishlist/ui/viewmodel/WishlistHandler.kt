/*
 * Applies a wishlist toggle by updating the repository and then recording the matching analytics
 * event, and lazily builds one process-wide instance.
 */
package com.zalrelio.marketplace.wishlist.ui.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.Item
import com.zalrelio.marketplace.wishlist.data.WishlistRepository
import org.androidannotations.api.KotlinOpen

@KotlinOpen
open class WishlistHandler(
    private val wishlistRepository: WishlistRepository,
    private val analytics: Analytics
) {

    /**
     * Tracking runs only for a non-null item and only after the repository call returns, so a
     * throwing call records no event; removal tracks just the item id.
     */
    internal open suspend fun persistWishlist(add: Boolean, productId: String, item: Item?, source: String) {
        if (!add){
            wishlistRepository.removeFromWishlist(productId)
            item?.let { analytics.trackRemoveFromWishlist(it.id, source) }
        } else {
            wishlistRepository.addToWishlist(productId)
            item?.let { analytics.trackAddToWishlist(it, source) }
        }
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: WishlistHandler? = null

        fun getInstance(context: Context): WishlistHandler {
            // The volatile read skips the lock once the instance is set, and the inner null check
            // stops two threads from building separate handlers; later callers' contexts are
            // ignored.
            return instance ?: synchronized(this) {
                instance ?: WishlistHandler(
                    wishlistRepository = WishlistRepository.getInstance(context),
                    analytics = Analytics(context)
                ).also { instance = it }
            }
        }
    }

}
