/*
 * Pairs the review API interface with the creator inherited from DataMapper, so only the interface
 * class differs from the base pair.
 */
package com.zalrelio.zalrelio.utils.inappsurvey.api

import android.content.Context
import com.zalrelio.network.api.base.ApiCreator
import com.zalrelio.network.api.implementation.DataMapper

class InAppReviewApiMapper(override val context: Context) : DataMapper(context) {

    override fun getPair(): Pair<Class<*>, ApiCreator> {
        return Pair(InAppReviewAPI::class.java, super.getPair().second)
    }
}
