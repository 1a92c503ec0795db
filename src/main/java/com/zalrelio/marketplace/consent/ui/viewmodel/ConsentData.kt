/*
 * Bundles what a consent screen shows: heading, button labels, which buttons appear, and a styled
 * body.
 */
package com.zalrelio.marketplace.consent.ui.viewmodel

import android.text.SpannableStringBuilder

data class ConsentData(
    val title: String,
    val textMainButton: String,
    val textCancelButton: String,
    val shouldDisplayButtons: Boolean,
    val shouldDisplayBackButton: Boolean,
    val content: SpannableStringBuilder,
)
