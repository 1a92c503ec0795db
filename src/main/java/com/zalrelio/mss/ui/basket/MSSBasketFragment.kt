package com.zalrelio.mss.ui.basket

/**
 * Value reported to analytics as the basket state; it must match what the tracking side expects.
 */
private const val ANALYTICS_BASKET_STATE_EMPTY = "empty"

private const val ANALYTICS_BASKET_STATE_FULL = "filled"

private const val ANALYTICS_SPLIT_SCREEN_PAGE_NAME_PREFIX = "mss shopping cart:"
