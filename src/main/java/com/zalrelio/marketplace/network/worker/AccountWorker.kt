/*
 * Holds the internal log tag, set to AccountRepository's simple class name.
 */
package com.zalrelio.marketplace.network.worker

internal val TAG = AccountRepository::class.java.simpleName
