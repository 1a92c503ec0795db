/*
 * Mutable, Serializable contract shared by V2 shopping list entries: type, category, colour,
 * country.
 */
package com.zalrelio.shoppinglist.utils

import java.io.Serializable

interface SLItemV2 : Serializable {
    var backgroundColor: String?
    var slItemType: SLItemType?
    var categoryName: String?
    var country:String?
}
