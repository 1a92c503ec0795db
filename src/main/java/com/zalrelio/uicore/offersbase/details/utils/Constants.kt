/*
 * Declares one float constant, 8f, for padding of the bottom-most price view.
 */
package com.zalrelio.uicore.offersbase.details.utils

const val BOTTOM_MOST_VIEW_IN_PRICES_PADDING = 8f
