/*
 * Builds the ConsentData for four consent screens from localised strings. Each public method
 * fetches a Resources object and reads a title plus the shared main and cancel button labels. It
 * then hands the body text to a private helper. Every helper clears the one SpannableStringBuilder
 * held by this mapper and refills it, adding bold spans and links whose clicks run the callbacks
 * passed in. Successive calls therefore reuse a single builder, and its body text is rebuilt from
 * scratch on each call.
 */
package com.zalrelio.marketplace.consent.ui.viewmodel

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import com.zalrelio.common.locale.GetLocalisedResourcesUseCase
import com.zalrelio.marketplace.R
import com.zalrelio.util.appendLink

class ConsentUiMapper(
        private val getLocalisedResourcesUseCase: GetLocalisedResourcesUseCase,
        spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()
) {

    /**
     * Single builder reused by all four content helpers; a fresh one is created only when the
     * caller does not pass one in.
     */
    private val spannableStringBuilder = spannableStringBuilder

    fun toCompanyTransition(onClick: () -> Unit): ConsentData {
        // Resources are fetched anew on every call instead of being kept in the mapper.
        val resources = getLocalisedResourcesUseCase()
        return ConsentData(
                resources.getString(R.string.consent_company_transition_title),
                resources.getString(R.string.consent_main_button_title),
                resources.getString(R.string.consent_cancel_button_title),
                true,
                false,
                companyTransitionContent(resources, onClick)
        )
    }

    /**
     * Only screen whose two flags are false then true, and whose body carries no link or callback.
     */
    fun toDataTransfer(): ConsentData {
        val resources = getLocalisedResourcesUseCase()
        return ConsentData(
                resources.getString(R.string.consent_data_transfer_title),
                resources.getString(R.string.consent_main_button_title),
                resources.getString(R.string.consent_cancel_button_title),
                false,
                true,
                dataTransferContent(resources)
        )
    }

    fun toTermsAndService(onTermsClicked: () -> Unit, onDataClick: () -> Unit): ConsentData {
        val resources = getLocalisedResourcesUseCase()
        return ConsentData(
                resources.getString(R.string.consent_terms_of_service_title),
                resources.getString(R.string.consent_main_button_title),
                resources.getString(R.string.consent_cancel_button_title),
                true,
                false,
                termsOfServiceContent(resources, onTermsClicked, onDataClick)
        )
    }

    fun toTermsAndServiceRenewal(onTermsClicked: () -> Unit): ConsentData {
        val resources = getLocalisedResourcesUseCase()
        return ConsentData(
                resources.getString(R.string.consent_terms_of_service_renewal_title),
                resources.getString(R.string.consent_main_button_title),
                resources.getString(R.string.consent_cancel_button_title),
                true,
                false,
                termsOfServiceRenewalContent(resources, onTermsClicked)
        )
    }

    private fun companyTransitionContent(resources: Resources, onClick: () -> Unit) =
            with(spannableStringBuilder) {
                // Clearing first drops text and spans left by any earlier call, so the bold title
                // starts at offset 0.
                clear()
                val boldSpan = StyleSpan(Typeface.BOLD)
                val boldStart = length
                append(resources.getString(R.string.consent_transition_content_title))
                // Span covers exactly the title: if it is 12 chars, it spans 0 to 12, and the
                // exclusive end keeps the following blank lines and descriptions from turning
                // bold.
                setSpan(boldSpan, boldStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append("\n\n")
                append(resources.getString(R.string.consent_transition_content_desc_1)).append("\n\n")
                append(resources.getString(R.string.consent_transition_content_desc_2)).append("\n\n")
                // As the last expression inside with(), this call's return value is what the
                // helper returns and what ConsentData receives.
                appendLink(resources.getString(R.string.consent_transition_content_text), onClick)
            }

    /**
     * apply returns the builder itself, now holding only the plain description with no spans.
     */
    private fun dataTransferContent(resources: Resources) =
            spannableStringBuilder.apply {
                clear()
                append(resources.getString(R.string.consent_data_transfer_desc))
            }

    private fun termsOfServiceContent(resources: Resources, onTermsClicked: () -> Unit, onDataClick: () -> Unit) =
            with(spannableStringBuilder) {
                clear()
                // Alternates plain text and links: parts 2 and 4 are clickable and run
                // onTermsClicked and onDataClick respectively, while parts 1, 3 and 5 are appended
                // as plain text.
                append(resources.getString(R.string.consent_terms_of_service_desc_1))
                    .appendLink(resources.getString(R.string.consent_terms_of_service_desc_2), onTermsClicked)
                    .append(resources.getString(R.string.consent_terms_of_service_desc_3))
                    .appendLink(resources.getString(R.string.consent_terms_of_service_desc_4), onDataClick)
                    .append(resources.getString(R.string.consent_terms_of_service_desc_5))
            }

    private fun termsOfServiceRenewalContent(resources: Resources, onTermsClicked: () -> Unit) =
            with(spannableStringBuilder) {
                clear()
                append(resources.getString(R.string.consent_terms_of_service_renewal_desc_1))
                val boldSpan = StyleSpan(Typeface.BOLD)
                // Span starts after desc_1: if desc_1 is 20 chars and desc_2 is 10, only offsets
                // 20 to 30 are bold, and desc_3, appended at the exclusive end, is not.
                var boldStart = length
                append(resources.getString(R.string.consent_terms_of_service_renewal_desc_2))
                setSpan(boldSpan, boldStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Only desc_4 is a link, running onTermsClicked; desc_3 and desc_5 surround it as
                // plain text.
                append(resources.getString(R.string.consent_terms_of_service_renewal_desc_3))
                    .appendLink(resources.getString(R.string.consent_terms_of_service_renewal_desc_4), onTermsClicked)
                    .append(resources.getString(R.string.consent_terms_of_service_renewal_desc_5))
            }
}
