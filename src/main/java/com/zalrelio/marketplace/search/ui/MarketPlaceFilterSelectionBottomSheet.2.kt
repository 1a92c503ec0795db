package com.zalrelio.marketplace.search.ui

/**
 * Maximum number of filter items visible in the bottom sheet list
 */
internal const val MAX_VISIBLE_ITEMS = 5
