package com.elviren.selfscan.shared.cart

import androidx.annotation.VisibleForTesting

/**
 * Constants for CartViewModel
 */
@VisibleForTesting
internal const val BANNER_DURATION = 2000L

/** Flow timeout in milliseconds */
private const val FLOW_TIMEOUT_MS = 5000L
