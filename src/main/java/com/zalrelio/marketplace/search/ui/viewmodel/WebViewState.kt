/*
 * Pairs a Bundle with scroll offsets that default to zero.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import android.os.Bundle

/**
 * Generated equality compares the Bundle by reference, since Bundle doesn't override equals.
 */
data class WebViewState(
    val state: Bundle,
    val scrollY: Int = 0,
    val scrollX: Int = 0
)
