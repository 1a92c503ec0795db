/*
 * Declares a list user as a map-backed pair of user and display values, keyed by the constants.
 */
package com.zalrelio.shoppinglist.dbfetcher

import com.schwarz.crystalapi.MapSupport

interface IShoppingListUserDBV2 : MapSupport {
    var user: String?
    var display: String?

    companion object {
        const val DISPLAY = "display"
        const val USER = "user"
    }
}
