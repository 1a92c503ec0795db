/*
 * Page sizes and the log tag shared by marketplace search code.
 */
package com.zalrelio.marketplace.network.worker

const val INITIAL_SIZE = 30

const val PAGING_SIZE = 20

internal val TAG = SearchRepository::class.java.simpleName
