/*
 * Row model holding a display name, with its item type defaulting to the store-and-service row
 * layout.
 */
package com.zalrelio.zalrelio.storefinder.detail.model

import com.zalrelio.zalrelio.R
import com.zalrelio.uicore.baserecyclerview.BaseItem

data class StoreAndServiceListItem(
    override val itemType: Int = R.layout.store_and_service_list_item,
    val name: String?
) : BaseItem
