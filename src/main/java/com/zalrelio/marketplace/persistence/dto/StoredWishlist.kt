/*
 * Shared base that supplies the database name and document id constants to the wishlist entity.
 */
package com.zalrelio.marketplace.persistence.dto

import java.io.Serializable

abstract class StoredWishlist : Serializable {
    companion object {
        val TAG: String? = StoredWishlist::class.simpleName
        const val DB_NAME = "marketplace_wishlist_db"
        const val DOCUMENT_ID = "mp_wishlist"
    }
}
