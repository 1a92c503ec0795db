/*
 * A list item that can also report an optional category name.
 */
package com.zalrelio.zalrelio.concessionaire.model

import com.zalrelio.ui.baserecyclerview.BaseItem

interface BaseStoreServices : BaseItem {
    val mappedCategoryName: String?
}
