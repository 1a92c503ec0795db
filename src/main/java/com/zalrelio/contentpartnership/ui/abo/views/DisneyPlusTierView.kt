/*
 * Draws one subscription tier as a selectable card, with a radio indicator, the tier's texts, an
 * optional monthly plan link and a fixed image, and adds a preview for it. The
 * ExperimentalComposeUiApi opt-in covers testTagsAsResourceId, which exposes the test tags as
 * resource ids. The remembered int state selectedOption is the only local state, and it is handed
 * to RadioButtonCustomView as the live state object. Taps on the card report only the card's index
 * through onOptionSelected. Nothing in this function writes selectedOption after creating it, so
 * the selected look changes when the caller passes a new selectedByDefault and the state is
 * rebuilt.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.contentpartnership.ui.abo.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.ui.data.DisneyPlusPaymentUIState
import com.zalrelio.contentpartnership.ui.data.DisneyPlusTierUIState
import com.zalrelio.contentpartnership.ui.ui.views.RadioButtonCustomView
import com.zalrelio.ui.composeutils.BooleanPreviewParameterProvider
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import kotlin.random.Random

/**
 * The index is both the value reported on selection and the value compared against selectedOption.
 * For example, with index 2 and selectedByDefault false, the state holds 3, so the card is not
 * selected. Flipping selectedByDefault to true changes the remember key and creates a fresh state
 * of 2.
 */
@Composable
fun DisneyPlusTierView(
    disneyPlusTierData: DisneyPlusTierUIState,
    index: Int,
    modifier: Modifier = Modifier,
    selectedByDefault: Boolean,
    onOptionSelected: (index: Int) -> Unit = {},
    onMonthlyPlanInfoPressed: () -> Unit
) {

    // Equal to index when selected, otherwise a value that never matches it
    val selectedOption =
        remember(selectedByDefault) { mutableIntStateOf(if (selectedByDefault) index else index + 1) }

    // This single colour resource is shared by the radio button and all three text lines, so an
    // unavailable tier is drawn in the lighter grey as a whole.
    val colorBasedOnAvailable = if (disneyPlusTierData.availableForSelection) {
        R.color.kis_secondary_dark_grey
    } else {
        R.color.kis_secondary_grey
    }

    // The card's selected state follows selectedOption and its enabled flag follows
    // availableForSelection; a click on an unavailable card never reaches onOptionSelected.
    Card(
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("disney_plus_tier_card_view")
            .padding(top = 2.dp, bottom = 18.dp)
            .padding(horizontal = 16.dp)
            .selectable(
                selected = selectedOption.intValue == index,
                enabled = disneyPlusTierData.availableForSelection,
                onClick = { onOptionSelected(index) }
            )
            .background(color = colorResource(R.color.kis_white))
            .fillMaxWidth(),
        shape = RoundedCornerShape(size = 8.dp),
        elevation = 8.dp
    ) {
        // The caller's modifier is applied again here and to several children, so anything it
        // carries also affects the inner layout, not only the card.
        Row(
            modifier = modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Receives the state holder itself rather than its current value, together with the
            // index, the availability flag and the shared colour id.
            RadioButtonCustomView(
                modifier.testTag("disney_plus_tier_button"),
                selectedOption,
                index,
                disneyPlusTierData.availableForSelection,
                colorBasedOnAvailable
            )

            // weight(1f) gives the text column all the width left between the radio button and the
            // 42dp image. Long texts therefore wrap instead of pushing the image out of the row.
            Column(
                modifier = modifier
                    .weight(1f)
                    .padding(start = 16.dp, top = 4.dp, bottom = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title line: 16sp medium on a 20sp line height, in the availability-based colour.
                Text(
                    modifier = Modifier.testTag("disney_plus_tier_title"),
                    text = disneyPlusTierData.name,
                    style =
                    TextStyle(
                        color = colorResource(colorBasedOnAvailable),
                        fontFamily = zalrelioFontFamily,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 20.sp,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Start
                    )
                )

                // Subtitle line: 12sp medium on a 14sp line height, placed 4dp below the title.
                Text(
                    modifier = Modifier
                        .testTag("disney_plus_tier_subtitle")
                        .padding(top = 4.dp),
                    text = disneyPlusTierData.subtitle,
                    style =
                    TextStyle(
                        color = colorResource(colorBasedOnAvailable),
                        fontFamily = zalrelioFontFamily,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 14.sp,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start
                    )
                )

                // Description line: the same 12sp size but normal weight and a 16sp line height.
                Text(
                    modifier = Modifier
                        .testTag("disney_plus_tier_description")
                        .padding(top = 4.dp),
                    text = disneyPlusTierData.description,
                    style =
                    TextStyle(
                        color = colorResource(colorBasedOnAvailable),
                        fontFamily = zalrelioFontFamily,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Start
                    )
                )
                // The monthly plan link exists only for selectable tiers, so an unavailable card
                // offers no tap target besides the disabled card itself.
                if (disneyPlusTierData.availableForSelection) {
                    Spacer(modifier = Modifier.size(4.dp))
                    // This text keeps the dark grey colour and underline regardless of
                    // availability; that is safe because it is only drawn when the tier is
                    // available.
                    Text(
                        modifier = modifier
                            .testTag("common_disney_summary_monthly_plan_text")
                            .clickable {
                                // The text has its own clickable, so a tap on it goes to this
                                // callback rather than selecting the card through the outer
                                // selectable.
                                onMonthlyPlanInfoPressed()
                            },
                        text = disneyPlusTierData.monthlyPlanInfo,
                        style = TextStyle(
                            fontFamily = robotoFontFamily,
                            fontWeight = FontWeight.Normal,
                            fontSize = 12.sp,
                            lineHeight = 17.sp,
                            textDecoration = TextDecoration.Underline,
                            textAlign = TextAlign.Left,
                            color = colorResource(id = R.color.kis_secondary_dark_grey)
                        )
                    )
                }
            }

            // The image is a fixed 42dp square with 12dp rounded corners, and Crop fills the
            // square. Its null contentDescription leaves it out of accessibility output.
            Image(
                modifier = Modifier
                    .testTag("disney_plus_tier_image")
                    .padding(start = 12.dp)
                    .size(42.dp)
                    .clip(RoundedCornerShape(12.dp)),
                painter = painterResource(R.drawable.disney_summary_image),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Renders once per locale annotation for each Boolean value the provider supplies, covering both
 * the available and unavailable looks.
 */
@Composable
@Preview(locale = "en", name = "Tier View in English", showBackground = true)
@Preview(locale = "de", name = "Tier View in German", showBackground = true)
fun DisneyPlusTierViewPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) availableForSelection: Boolean
) {
    // Only the subtitle comes from resources, so it is the only text that changes between the
    // English and German previews.
    val subtitle = stringResource(R.string.disney_plus_abo_overview_tier_subtitle_v2)
    // Supplies a single payment entry so that the state object can be built.
    val disneyProductItems =
        listOf(DisneyPlusPaymentUIState(id = "", price = "4.99", paymentPoints = 1))
    // selectedByDefault mirrors availability, so the available variant appears selected. The
    // random isSelected value does not change the drawing, because this view never reads that
    // field.
    DisneyPlusTierView(
        disneyPlusTierData = DisneyPlusTierUIState(
            id = "",
            name = "Title",
            subtitle = subtitle,
            description = "Description",
            upgradePrice = "3,99",
            monthlyPlanInfo = "Monthly Plan Info",
            isSelected = Random.nextBoolean(),
            availableForSelection = availableForSelection,
            paymentData = disneyProductItems
        ),
        index = 0,
        selectedByDefault = availableForSelection,
        onOptionSelected = {},
        onMonthlyPlanInfoPressed = {}
    )
}
