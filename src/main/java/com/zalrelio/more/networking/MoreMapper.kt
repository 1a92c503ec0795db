/*
 * Gives DataMapper MoreApi as its API class, reusing the ApiCreator from the base class's pair.
 */
package com.zalrelio.more.networking

import android.content.Context
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.inplementation.DataMapper

class MoreMapper(override val context: Context) : DataMapper(context) {
    override val pair: Pair<Class<*>, ApiCreator> get() = Pair(MoreApi::class.java, super.pair.second)
}
