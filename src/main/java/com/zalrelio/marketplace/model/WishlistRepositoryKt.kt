/*
 * Builds an empty Wishlist with no rows and a zero count, used as the fallback state.
 */
@file:JvmName("WishlistRepositoryKt")

package com.zalrelio.marketplace.model

fun emptyWishlist() = Wishlist()
