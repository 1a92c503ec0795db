/*
 * Supplies one preview sample: a list of four DisneySummaryContentData rows covering the
 * subscription summary, loyalty-point savings, payment history and payment method. Only the first
 * row sets subtitle and legalText; the other rows leave these to the data class defaults.
 */
package com.zalrelio.contentpartnership.ui.utils

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.ui.data.DisneySummaryContentData

/**
 * Sample rows for Compose previews only. The text is hard-coded rather than taken from string
 * resources, and the icons come from the com.zalrelio.ui module.
 */
class DisneySummaryContentDataProvider : PreviewParameterProvider<List<DisneySummaryContentData>> {
    /**
     * The sequence holds a single list, so a preview that takes this provider renders once with
     * all four rows. The last row uses an info icon instead of the arrow, so a change to icon
     * handling can be checked against both kinds.
     */
    override val values = sequenceOf(
        listOf(
            DisneySummaryContentData(
                title = "Disney standard with ads",
                subtitle = "next charge: 01.02.2025\n€0 to €4.99 / month depending on your loyalty points",
                description = "Videoquality with up to 1080p \nFull HD, 2 parallel Streams",
                legalText = "Legal information from Disney",
                leftIcon = R.drawable.disney_summary_image,
                rightIcon = com.zalrelio.ui.R.drawable.ic_arrow_right,
            ),
            DisneySummaryContentData(
                title = "Save with loyalty points",
                description = "With 180 loyalty points you pay €0",
                leftIcon = R.drawable.ic_disney_summary_coin,
                rightIcon = com.zalrelio.ui.R.drawable.ic_arrow_right,
            ),
            DisneySummaryContentData(
                title = "Payment History",
                description = "Last charge: 01.01.2025, 180 Points, €0",
                leftIcon = R.drawable.ic_disney_payment_history,
                rightIcon = com.zalrelio.ui.R.drawable.ic_arrow_right,
            ),
            DisneySummaryContentData(
                title = "Payment Method",
                description = "Example Wallet (maximum €4.99 / month",
                leftIcon = R.drawable.ic_disney_payment,
                rightIcon = com.zalrelio.ui.R.drawable.ic_round_info,
            ),
        )
    )
}
