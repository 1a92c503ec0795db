/*
 * Abstract serializable base whose companion holds a tag set to the class's simple name, the
 * database name and a document id constant.
 */
package com.zalrelio.marketplace.wishlist.persistence

import java.io.Serializable

abstract class StoredWishlist : Serializable {

    companion object {
        val TAG = StoredWishlist::class.simpleName

        const val DB_NAME = "marketplace_wishlist_db"
        const val DOCUMENT_ID = "mp_wishlist"
    }
}
