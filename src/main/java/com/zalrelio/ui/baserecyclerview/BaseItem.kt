/*
 * Lets each list item name its layout resource id, which the adapter uses as its view type.
 */
package com.zalrelio.ui.baserecyclerview

import androidx.annotation.LayoutRes

interface BaseItem {
    @get:LayoutRes
    val itemType: Int
}
