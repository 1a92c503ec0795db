/*
 * Gives DataMapper a pair whose first element is the StoreApi class.
 */
package com.zalrelio.network

import android.content.Context
import com.zalrelio.network.api.implementation.DataMapper

class StoreApiMapper(override val context: Context) : DataMapper(context) {
    /**
     * The second element comes from DataMapper's own pair; only the first is replaced.
     */
    override fun getPair(): Pair<Any, Any> =
         Pair(
            StoreApi::class.java,
            super.getPair().second
        )
}
