/*
 * Keeps the ApiCreator from the base DataMapper pair but replaces the paired class with
 * ContentApi.
 */
package com.zalrelio.profile.networking

import android.content.Context
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.implementation.DataMapper

class ContentMapper(override val context: Context) : DataMapper(context) {
    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return Pair(
            ContentApi::class.java,
            super.getPair().second
        )
    }
}
