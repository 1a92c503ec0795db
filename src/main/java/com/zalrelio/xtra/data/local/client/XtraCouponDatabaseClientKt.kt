package com.zalrelio.xtra.data.local.client

/**
 * Tag for logging
 */
private const val TAG = "XtraCouponDatabaseClient"
