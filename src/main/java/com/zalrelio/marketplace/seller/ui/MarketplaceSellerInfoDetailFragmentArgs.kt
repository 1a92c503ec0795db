/*
 * Moves the seller-info detail screen's two string values, title and html, between a typed object
 * and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write both values
 * under the keys "title" and "html", and fromBundle and fromSavedStateHandle read them back under
 * the same keys, so those key strings must stay identical in all four places. Reading never falls
 * back to a default: a missing key or a null value ends in IllegalArgumentException.
 */
package com.zalrelio.marketplace.seller.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Being a data class, two instances with equal title and html compare equal, so a round trip
 * through toBundle and fromBundle yields an object equal to the original.
 */
data class MarketplaceSellerInfoDetailFragmentArgs(
        val title: String,
        val html: String
) : NavArgs {

        /**
         * Each call builds a new Bundle. For example, ("Seller", "<p>x</p>") gives a Bundle with
         * title "Seller" and html "<p>x</p>".
         */
        fun toBundle(): Bundle {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("html", this.html)
                return result
        }

        /**
         * The SavedStateHandle counterpart of toBundle, using the same two keys.
         */
        fun toSavedStateHandle(): SavedStateHandle {
                val result = SavedStateHandle()
                result["title"] = this.title
                result["html"] = this.html
                return result
        }

        companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): MarketplaceSellerInfoDetailFragmentArgs {
                        // Sets the bundle's class loader before any read, so any unparceling the
                        // reads below trigger goes through this class's loader.
                        bundle.classLoader = MarketplaceSellerInfoDetailFragmentArgs::class.java.classLoader
                        // containsKey separates an absent key from a key stored with a null value,
                        // and each case throws with its own message. A bundle holding "title" as
                        // null reports the non-null message, while one without "title" reports the
                        // missing message.
                        val __title : String?
                        if (bundle.containsKey("title")) {
                                __title = bundle.getString("title")
                                if (__title == null) {
                                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                        }
                        // title is checked before html, so a bundle missing both reports only
                        // title.
                        val __html : String?
                        if (bundle.containsKey("html")) {
                                __html = bundle.getString("html")
                                if (__html == null) {
                                        throw IllegalArgumentException("Argument \"html\" is marked as non-null but was passed a null value.")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"html\" is missing and does not have an android:defaultValue")
                        }
                        // Both locals are non-null here because every null path above has thrown.
                        return MarketplaceSellerInfoDetailFragmentArgs(__title, __html)
                }

                @JvmStatic
                fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MarketplaceSellerInfoDetailFragmentArgs {
                        val __title : String?
                        if (savedStateHandle.contains("title")) {
                                __title = savedStateHandle["title"]
                                if (__title == null) {
                                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
                        }
                        val __html : String?
                        if (savedStateHandle.contains("html")) {
                                __html = savedStateHandle["html"]
                                if (__html == null) {
                                        throw IllegalArgumentException("Argument \"html\" is marked as non-null but was passed a null value")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"html\" is missing and does not have an android:defaultValue")
                        }
                        // Reached only when both values are present and non-null.
                        return MarketplaceSellerInfoDetailFragmentArgs(__title, __html)
                }
        }
}
