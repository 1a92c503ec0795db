/*
 * Shows an explanation paragraph for a selected tier. It fills a localized template with the
 * tier's name and upgrade price, then sets the first match of a separate localized heading in that
 * text to semibold. The result is drawn as one Text with fixed padding, a grey color, 14sp type
 * and a test tag. A private preview renders a sample tier in English and German.
 */
package com.zalrelio.contentpartnership.ui.abo.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.ui.data.DisneyPlusPaymentUIState
import com.zalrelio.contentpartnership.ui.data.DisneyPlusTierUIState
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Suppress("LongMethod")
@Composable
fun AboUpgradeInfoView(selectedItem: DisneyPlusTierUIState) {
    val explanationText = buildAnnotatedString {
        val fullString = stringResource(
            R.string.disney_plus_abo_selection_how_switch_works_explanation_v2,
            selectedItem.name,
            selectedItem.upgradePrice
        )
        val boldString = stringResource(id = R.string.disney_plus_abo_selection_how_switch_works)
        // indexOf gives -1 when the formatted text does not contain the heading, for example when
        // a translation words it differently. Only the first match is styled.
        val startIndex = fullString.indexOf(boldString)
        val endIndex = startIndex + boldString.length

        // The builder starts empty, so appending first makes indices taken from fullString match
        // positions in the builder before addStyle uses them.
        append(fullString)
        // When the heading is not found, no span is added and the whole paragraph renders in
        // normal weight.
        if (startIndex != -1 && endIndex != -1) {
            addStyle(
                style = SpanStyle(fontWeight = FontWeight.SemiBold),
                start = startIndex,
                end = endIndex
            )
        }
    }

    // The two padding calls add up to 20dp on top and 16dp on each side.
    Text(
        text = explanationText,
        modifier = Modifier
            .padding(top = 20.dp)
            .padding(start = 16.dp, end = 16.dp)
            .testTag("disney_plus_abo_selection_explanation_text"),
        style = TextStyle(
            color = colorResource(R.color.kis_secondary_dark_grey),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = zalrelioFontFamily,
            lineHeight = 20.sp
        )
    )
}

@Suppress("UnusedPrivateMember")
@Preview(name = "AboUpgradeInfoViewPreview in English", locale = "en", showBackground = true)
@Preview(name = "AboUpgradeInfoViewPreview in German", locale = "de", showBackground = true)
@Composable
private fun AboUpgradeInfoViewPreview() {
    val paymentOptions = listOf(
        DisneyPlusPaymentUIState(
            id = "",
            price = "4.99",
            paymentPoints = 0
        )
    )
    // A sample tier with an empty id, one payment option and upgrade price "3,99" feeds both the
    // name and price placeholders of the template.
    val currentTier = DisneyPlusTierUIState(
        id = "",
        name = stringResource(id = R.string.disney_plus_standard_name),
        subtitle = stringResource(R.string.disney_plus_abo_overview_tier_subtitle_v2),
        description = stringResource(R.string.disney_plus_standard_description),
        upgradePrice = "3,99",
        monthlyPlanInfo = "",
        isSelected = false,
        availableForSelection = true,
        paymentData = paymentOptions
    )

    AboUpgradeInfoView(selectedItem = currentTier)
}
