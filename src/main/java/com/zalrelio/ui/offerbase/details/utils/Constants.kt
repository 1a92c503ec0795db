/*
 * Defines the bottom spacing value that price detail views pass to getPixelsFromDp.
 */
package com.zalrelio.ui.offerbase.details.utils

const val BOTTOM_MOST_VIEW_IN_PRICES_PADDING = 8F
