/*
 * Declares the properties of a shopping list category and holds companion constants for the
 * document type value and the key strings matching each property.
 */
package com.zalrelio.common.model.shoppingList

import com.schwarz.crystalapi.MapSupport

interface ISLCategory : MapSupport {
    var categoryId: String?

    var color: String?

    var defaultWgr: String?

    var name: String?

    var order: Int?

    var reqId: String?

    val type: String

    var updatedAt: String?

    var wgr: List<String>?

    companion object {
        // Same text as SLCategory.DOC_TYPE_SL_CATEGORY, the default of its read-only type field,
        // so the two must change together.
        const val DOC_TYPE = "shoppingListCategory"

        // This key keeps a leading underscore, unlike the property reqId.
        const val _REQ_ID = "_reqId"
        const val CATEGORY_ID = "categoryId"
        const val COLOR = "color"
        const val DEFAULT_WGR = "defaultWgr"
        const val NAME = "name"
        const val ORDER = "order"
        const val TYPE = "type"
        const val UPDATED_AT = "updatedAt"
        const val WGR = "wgr"
    }
}
