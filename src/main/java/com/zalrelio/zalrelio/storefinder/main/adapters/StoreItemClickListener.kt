package com.zalrelio.zalrelio.storefinder.main.adapters

import com.zalrelio.common.model.store.StoreEntity

/**
 * A tap on a store row (result list, history, home store).
 */
interface StoreItemClickListener {
    fun onItemClick(storeEntity: StoreEntity)
}
