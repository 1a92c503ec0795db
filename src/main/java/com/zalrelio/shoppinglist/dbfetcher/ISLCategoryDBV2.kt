package com.zalrelio.shoppinglist.dbfetcher

import com.schwarz.crystalapi.MapSupport

/**
 * Declares the map-backed fields of a shopping-list category document. The companion constants
 * give the map key for each field. DOC_TYPE is the value stored under TYPE that marks a document
 * as a category.
 */
interface ISLCategoryDBV2 : MapSupport {
    val type: String
    var updatedAt: String?
    var name: String?
    var color: String?
    var order: Int?
    var wgr: List<String>?
    var offersByKlNr: List<String>?
    var categoryId: String?
    var defaultWgr: String?
    var reqId: String?

    companion object {
        // The key for reqId carries a leading underscore, unlike the other keys.
        const val _REQ_ID = "_reqId"
        const val COLOR = "color"
        const val DEFAULT_WGR = "defaultWgr"
        const val CATEGORY_ID = "categoryId"
        const val NAME = "name"
        const val ORDER = "order"
        const val UPDATED_AT = "updatedAt"
        const val WGR = "wgr"
        const val TYPE = "type"
        const val DOC_TYPE = "shoppingListCategoryV2"
    }
}
