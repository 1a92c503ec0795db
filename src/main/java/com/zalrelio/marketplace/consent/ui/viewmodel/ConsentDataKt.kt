/*
 * Builds the styled text shown on consent screens from string resources. There are three variants:
 * a plain description, a transition text with a bold title, two paragraphs and a trailing link,
 * and a terms text that alternates plain and linked segments. Each function starts an empty
 * SpannableStringBuilder and chains its appends, so the order of the chain is the order the reader
 * sees. Clickable parts go through appendLink, which receives the caller's click callback.
 */
package com.zalrelio.marketplace.consent.ui.viewmodel

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.zalrelio.marketplace.R
import com.zalrelio.util.appendLink

internal fun dataTransferContent(
    resources: Resources
): SpannableStringBuilder = SpannableStringBuilder()
    .append(resources.getString(R.string.consent_data_transfer_desc))

internal fun companyTransitionContent(
    resources: Resources,
    onLinkClick: () -> Unit
): SpannableStringBuilder {
    // Local helper. It records the current length before appending, so the bold span covers only
    // the new text. SPAN_INCLUSIVE_EXCLUSIVE means text later inserted at the span's start would
    // turn bold, but text appended after it would not.
    fun SpannableStringBuilder.boldStringAppend(string: String): SpannableStringBuilder {
        val start = length
        append(string)
        setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }
    return SpannableStringBuilder()
        .boldStringAppend(resources.getString(R.string.consent_transition_content_title))
        .append("\n\n")
        .append(resources.getString(R.string.consent_transition_content_desc_1))
        .append("\n\n")
        .append(resources.getString(R.string.consent_transition_content_desc_2))
        .append("\n\n")
        .appendLink(
            resources.getString(R.string.consent_transition_content_text),
            onLinkClick
        )
}

/**
 * The callbacks are bound by position in the chain: onLinkClick goes to segment 2 and
 * onSecondLinkClick to segment 4. Swapping the arguments swaps which link runs which action.
 */
internal fun termsOfServiceContent(
    resources: Resources,
    onLinkClick: () -> Unit,
    onSecondLinkClick: () -> Unit
): SpannableStringBuilder = SpannableStringBuilder()
    .append(resources.getString(R.string.consent_terms_of_service_desc_1))
    .appendLink(resources.getString(R.string.consent_terms_of_service_desc_2), onLinkClick)
    .append(resources.getString(R.string.consent_terms_of_service_desc_3))
    .appendLink(resources.getString(R.string.consent_terms_of_service_desc_4), onSecondLinkClick)
    .append(resources.getString(R.string.consent_terms_of_service_desc_5))
