/*
 * Marks list items that carry an optional mapped category name.
 */
package com.zalrelio.zalrelio.storefinder.detail.model

import com.zalrelio.ui.baserecyclerview.BaseItem

interface BaseStoreServices : BaseItem {
    val mappedCategoryName: String?
}
