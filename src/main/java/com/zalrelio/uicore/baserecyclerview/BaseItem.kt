/*
 * Lets each list item report a layout resource id, which the adapter returns as its view type.
 */
package com.zalrelio.uicore.baserecyclerview

import androidx.annotation.LayoutRes

interface BaseItem {
    @get:LayoutRes
    val itemType: Int
}
