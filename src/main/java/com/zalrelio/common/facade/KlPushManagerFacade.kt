/*
 * Declares push topic subscription and unsubscription; subscribing needs an Android Context.
 */
package com.zalrelio.common.facade

import android.content.Context

interface KlPushManagerFacade {
    fun unsubscribeFromTopic(topics: List<String>?)
    fun subscribeToTopic(context: Context, topics: List<String>?)
}
