package com.zalrelio.common.model

import android.content.Context

/**
 * Implementations supply the sort key for ordering mixed items.
 */
interface Item {

    /**
     * Ordinal which is used to sort Items
     *
     * @return The ordinal which should be used for this item
     */
    fun getOrdinal(context: Context): Int?
}
