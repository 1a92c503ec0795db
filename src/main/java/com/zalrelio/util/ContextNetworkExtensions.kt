package com.zalrelio.util

import android.content.Context

/**
 * [isNetworkConnected] for this context.
 */
fun Context.isNetworkConnected(): Boolean = isNetworkConnected(this)
