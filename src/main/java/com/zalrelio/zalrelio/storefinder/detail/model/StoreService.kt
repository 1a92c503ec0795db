/*
 * A store-service list item with the default concessionaire row layout and a localized category
 * name, which may be null.
 */
package com.zalrelio.zalrelio.storefinder.detail.model

import androidx.annotation.LayoutRes
import com.zalrelio.zalrelio.R

data class StoreService(
    @LayoutRes override val itemType: Int = R.layout.default_concessionaire_list_item,
    override val mappedCategoryName: String?
) : BaseStoreServices
