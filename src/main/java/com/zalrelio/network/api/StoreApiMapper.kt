/*
 * Binds the StoreApi interface to the ApiCreator inherited from DataMapper, so store calls reuse
 * that creator.
 */
package com.zalrelio.network.api

import android.content.Context
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.implementation.DataMapper

class StoreApiMapper(override val context: Context) : DataMapper(context) {
    override fun getPair(): Pair<Class<*>, ApiCreator> = Pair(StoreApi::class.java, super.getPair().second)
}
