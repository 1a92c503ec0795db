package com.zalrelio.network

import android.content.Context
import com.zalrelio.network.api.implementation.DataMapper

class StoreApiMapper(override val context: Context) : DataMapper(context) {
    /**
     * Replaces the first element with StoreApi while keeping the parent's second element.
     */
    override val pair: Pair<Any, Any>
        get() = Pair(
            StoreApi::class.java,
            super.pair.second
        )
}
