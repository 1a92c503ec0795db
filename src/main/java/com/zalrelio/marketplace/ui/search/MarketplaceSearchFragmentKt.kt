/*
 * Holds a 500 ms search-view debounce delay and a log tag taken from the fragment class name.
 */
package com.zalrelio.marketplace.ui.search

private const val DEBOUNCE_TIME_SEARCH_VIEW = 500L

internal val TAG = MarketplaceSearchFragment::class.java.simpleName
