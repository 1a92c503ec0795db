/*
 * Builds the description texts for the payment option chosen by index from an ordered list of
 * options. getState reads the selected option and formats a minimum-points sentence from its
 * points and price. It then turns each neighbouring pair of options, from the selection onward,
 * into a fewer-than sentence via formatFewerThanPointsExplanation. The price line depends on the
 * temporary state status, and the title depends on whether the last option is selected. All
 * strings come from the given Resources, with prices formatted by the UI mapper.
 */
package com.zalrelio.contentpartnership.ui.utils

import android.content.res.Resources
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.domain.PaymentOption
import com.zalrelio.contentpartnership.domain.TemporaryStateStatus
import com.zalrelio.contentpartnership.ui.ui.mapper.DisneyPlusUiMapper

class PaymentSelectionDescriptionStateHandler(
    private val uiMapper: DisneyPlusUiMapper,
    private val resources: Resources
) {

    /**
     * selectedIndex must lie within paymentOptions or the lookup below throws, so an empty list
     * fails on every call.
     */
    fun getState(
        selectedIndex: Int,
        chargingStartDate: String,
        paymentOptions: List<PaymentOption>,
        temporaryStateStatus: TemporaryStateStatus
    ): PaymentSelectionDescriptionState {

        val selectedOption = paymentOptions[selectedIndex]
        val selectedPoints = selectedOption.loyaltyPoints

        // A price of zero uses the free wording, lowercased so it reads inside the sentence; any
        // other price is formatted by the mapper.
        val priceTextAtLeast = if (selectedOption.price == 0) {
            resources.getString(R.string.disney_plus_tier_plan_for_free_value).lowercase()
        } else {
            resources.getString(
                R.string.disney_plus_tier_plan_for_amount_value,
                uiMapper.toPriceText(selectedOption.price)
            )
        }

        // The point count both picks the plural form and fills the first format argument; the
        // price text fills the second.
        val atLeastPointsExplanation =
            resources.getQuantityString(
                R.plurals.disney_plus_payment_desc_at_least_points_explanation_plural,
                selectedPoints,
                selectedPoints,
                priceTextAtLeast
            )

        // Pairs of neighbouring options, starting at the selected one
        val restOfOptions =
            paymentOptions
                .zipWithNext()
                .subList(selectedIndex, paymentOptions.size - 1)

        // Example: with three options and selectedIndex 1, zipWithNext gives two pairs and the
        // sublist keeps only (option 1, option 2); with selectedIndex 2 the sublist is empty, so
        // no fewer-than sentences appear.
        val restOfOptionsExplanations = restOfOptions
            .map(::formatFewerThanPointsExplanation)

        val priceExplanation = if (temporaryStateStatus == TemporaryStateStatus.REACTIVATION_ABO) {
            resources.getString(R.string.disney_plus_payment_desc_price_explanation_reactivation)
        } else {
            resources.getString(R.string.disney_plus_payment_desc_price_explanation, chargingStartDate)
        }

        // Selecting the last option, which has no following pair, shows the how-it-works title
        // instead of the automatic-adjustment one.
        val initialTitle =
            resources.getString(
                if (selectedIndex == paymentOptions.size - 1) {
                    R.string.disney_plus_payment_desc_how_it_works_title
                } else {
                    R.string.disney_plus_payment_desc_we_adjust_automatically
                }
            )

        return PaymentSelectionDescriptionState(
            initialTitle = initialTitle,
            explanatoryTitle = priceExplanation,
            atLeastExplanation = atLeastPointsExplanation,
            fewerThanExplanations = restOfOptionsExplanations
        )
    }

    /**
     * The plural form is chosen by the next option's points, while the three placeholders are
     * filled by plain text replacement rather than by format arguments.
     */
    private fun formatFewerThanPointsExplanation(
        pairCurrentAndNext: Pair<PaymentOption, PaymentOption>
    ): String {
        val points1 = pairCurrentAndNext.first.loyaltyPoints
        val price2 = pairCurrentAndNext.second.price
        val points2 = pairCurrentAndNext.second.loyaltyPoints

        return resources.getQuantityString(
            R.plurals.disney_plus_payment_desc_fewer_than_points_explanation_plural,
            points2
        )
            .replace(POINTS_1_PLACEHOLDER, points1.toString())
            .replace(PRICE_2_PLACEHOLDER, uiMapper.toPriceText(price2))
            .replace(POINTS_2_PLACEHOLDER, points2.toString())
    }

    companion object {
        private const val POINTS_1_PLACEHOLDER = "{points1}"
        private const val POINTS_2_PLACEHOLDER = "{points2}"
        private const val PRICE_2_PLACEHOLDER = "{price2}"
    }
}
