/*
 * Contract each sync condition implements to report whether its sync is due.
 */
package com.zalrelio.common.sync.condition

import android.content.Context

interface SyncCondition {

    fun syncNeeded(context: Context): Boolean
}
