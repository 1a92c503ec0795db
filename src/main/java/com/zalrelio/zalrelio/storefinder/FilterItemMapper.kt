/*
 * Converts filter items between the common FilterItem interface and the business gson FilterItem
 * interface, in both directions, for single items and for lists. Each conversion returns an
 * anonymous wrapper whose getters read the source item on every access instead of storing values.
 * A wrapper therefore reports whatever the source returns at that moment. Sub-filter lists are
 * converted recursively on each read, so repeated reads build fresh wrapper objects.
 */
package com.zalrelio.zalrelio.storefinder

import android.content.Context

object FilterItemMapper {

    /**
     * Wraps a common item so it can be used where a business FilterItem is expected.
     */
    fun mapCoreFilterItem(coreModuleFilterItem: com.zalrelio.common.filter.FilterItem): zalrelio.com.business.model.gson.FilterItem =
        object : zalrelio.com.business.model.gson.FilterItem {
            override val image: Int?
                get() = coreModuleFilterItem.image
            override val iconSize: Int?
                get() = coreModuleFilterItem.iconSize
            // Nested values are wrapped through this same function, to any depth. A null sub-list
            // stays null, and a non-null one becomes a new list of wrappers.
            override val subFilterValues: List<zalrelio.com.business.model.gson.FilterItem>?
                get() = coreModuleFilterItem.subFilterValues?.map {
                    mapCoreFilterItem(it)
                }?.toList()
            override val value: Any?
                get() = coreModuleFilterItem.value
            override val icon: Int?
                get() = coreModuleFilterItem.icon
            override val type: String?
                get() = coreModuleFilterItem.type

            // Resolves the text with the caller's Context at call time, not when the wrapper is
            // made.
            override fun getText(context: Context): String? = coreModuleFilterItem.getText(context)

            override val parentId: String?
                get() = coreModuleFilterItem.parentId
        }

    /**
     * Mirror of mapCoreFilterItem: wraps a business item so it satisfies the common FilterItem
     * interface.
     */
    fun mapFilterItem(businessModuleFilterItem: zalrelio.com.business.model.gson.FilterItem): com.zalrelio.common.filter.FilterItem =
        object : com.zalrelio.common.filter.FilterItem {
            override fun getText(context: Context): String? = businessModuleFilterItem.getText(context)
            override val parentId: String?
                get() = businessModuleFilterItem.parentId
            override val type: String?
                get() = businessModuleFilterItem.type
            override val value: Any?
                get() = businessModuleFilterItem.value
            override val icon: Int?
                get() = businessModuleFilterItem.icon

            override val image: Int?
                get() = businessModuleFilterItem.image

            override val iconSize: Int?
                get() = businessModuleFilterItem.iconSize

            // Recurses through mapFilterItem, so nested business items come back as common
            // wrappers; null stays null.
            override val subFilterValues: List<com.zalrelio.common.filter.FilterItem>?
                get() = businessModuleFilterItem.subFilterValues?.map {
                    mapFilterItem(it)
                }?.toList()
        }

    /**
     * List overload. Each element's common FilterItem type selects the single-item
     * mapCoreFilterItem, and an empty list gives an empty list.
     */
    fun mapCoreFilterItem(businessModuleFilterItems: List<com.zalrelio.common.filter.FilterItem>): List<zalrelio.com.business.model.gson.FilterItem> =
        businessModuleFilterItems.map {
            mapCoreFilterItem(it)
        }

    /**
     * List overload for business items. Each element goes through the single-item mapFilterItem,
     * and the result keeps the input order.
     */
    fun mapFilterItem(businessModuleFilterItems: List<zalrelio.com.business.model.gson.FilterItem>): List<com.zalrelio.common.filter.FilterItem> =
        businessModuleFilterItems.map {
            mapFilterItem(it)
        }
}
