/*
 * Builds a scrollable subscription-tier overview with Jetpack Compose: a block of localized header
 * texts, then the tiers open for selection, then a second heading, then the tiers not open for
 * selection. One input list feeds both tier groups through complementary filters on
 * availableForSelection, so each tier is drawn exactly once. The preview composable feeds it three
 * sample tiers whose flags are partly random. The file-level opt-in covers testTagsAsResourceId,
 * which is an experimental Compose UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.contentpartnership.ui.abo.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.ui.data.DisneyPlusPaymentUIState
import com.zalrelio.contentpartnership.ui.data.DisneyPlusTierUIState
import kotlin.random.Random

/**
 * Index restarts at zero in each group, so with [A available, B unavailable, C available] the
 * first group gets A at 0 and C at 1, and the second group gets B at 0.
 */
@Composable
fun DisneyPlusAboOverviewScreenView(
    disneyPlusTierDataList: List<DisneyPlusTierUIState>,
    onMonthlyPlanPressed: () -> Unit
) {
    // testTagsAsResourceId exposes the testTag below as a resource id to UI Automator-style tests.
    // heightIn caps the measured height at 4000 dp, so the list always has a finite maximum height
    // even when the incoming height constraint is unbounded.
    LazyColumn(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("disney_plus_abo_overview_scroll_view")
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(0.dp, 4000.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header is a single lazy item, so it scrolls away together with the tiers rather than
        // staying pinned.
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
            ) {
                Text(
                    text = stringResource(R.string.disney_plus_abo_overview_subtitle),
                    style = MaterialTheme.typography.titleMedium
                )

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(R.string.disney_plus_abo_overview_description),
                    style = MaterialTheme.typography.bodyMedium
                )

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(R.string.disney_plus_abo_overview_selected_tier_heading),
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }

        // The index passed on is the position inside the filtered list, not in
        // disneyPlusTierDataList. The tier's own isSelected becomes its initial selection state.
        itemsIndexed(
            disneyPlusTierDataList.filter { it.availableForSelection }
        ) { index, item ->
            DisneyPlusTierView(
                disneyPlusTierData = item,
                index = index,
                modifier = Modifier,
                selectedByDefault = item.isSelected,
                onMonthlyPlanInfoPressed = onMonthlyPlanPressed
            )
        }

        // This heading always renders, even when either tier group is empty, because it sits in
        // its own item outside both filters.
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 24.dp,
                        bottom = 16.dp
                    )
            ) {
                Text(
                    text = stringResource(R.string.disney_plus_abo_overview_premium_heading),
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }

        // This filter is the exact complement of the one above. Both run whenever the LazyColumn
        // content lambda is rebuilt.
        val disneyPlusUnavailableTiers = disneyPlusTierDataList.filter { !it.availableForSelection }
        // Reading by index relies on disneyPlusUnavailableTiers not changing between building the
        // count and item lookup. Here selectedByDefault is forced to false, so an unavailable tier
        // never starts selected even if isSelected is true.
        items(disneyPlusUnavailableTiers.size) { index ->
            DisneyPlusTierView(
                disneyPlusTierData = disneyPlusUnavailableTiers[index],
                index = index,
                modifier = Modifier,
                selectedByDefault = false,
                onMonthlyPlanInfoPressed = onMonthlyPlanPressed
            )
        }
    }
}

/**
 * Each Preview annotation renders the screen once in its locale, so the string resources appear in
 * English and German side by side.
 */
@Preview(name = "Abo Overview in English", locale = "en", showBackground = true)
@Preview(name = "Abo Overview in German", locale = "de", showBackground = true)
@Composable
fun DisneyPlusAboOverviewScreenViewPreview() {
    // Random.nextBoolean gives the first tier a new group each time the preview composes. The
    // second and third tiers are always unavailable. For example, when the first tier draws
    // availableForSelection = false, the first group is empty and all three tiers appear under the
    // premium heading.
    val previewData = listOf(
        DisneyPlusTierUIState(
            id = "disneystandardwithadsid",
            name = stringResource(R.string.disney_plus_standard_with_ads_name),
            subtitle = stringResource(R.string.disney_plus_abo_overview_selected_tier_subtitle),
            description = stringResource(R.string.disney_plus_standard_with_ads_description),
            upgradePrice = "3,99",
            monthlyPlanInfo = "Monthly plan info",
            isSelected = Random.nextBoolean(),
            availableForSelection = Random.nextBoolean(),
            paymentData = listOf(
                DisneyPlusPaymentUIState(
                    id = "paymentoptionid",
                    price = "4.99",
                    paymentPoints = 0
                )
            )
        ),
        DisneyPlusTierUIState(
            id = "disneystandardid",
            name = stringResource(R.string.disney_plus_standard_name),
            subtitle = stringResource(R.string.disney_plus_abo_overview_selected_tier_subtitle),
            description = stringResource(R.string.disney_plus_standard_description),
            upgradePrice = "3,99",
            monthlyPlanInfo = "",
            isSelected = Random.nextBoolean(),
            availableForSelection = false,
            paymentData = listOf(
                DisneyPlusPaymentUIState(
                    id = "paymentoptionid",
                    price = "6.99",
                    paymentPoints = 0
                )
            )
        ),
        DisneyPlusTierUIState(
            id = "disneypremiumid",
            name = stringResource(R.string.disney_plus_premium_name),
            subtitle = stringResource(R.string.disney_plus_abo_overview_selected_tier_subtitle),
            description = stringResource(R.string.disney_plus_premium_description),
            upgradePrice = "3,99",
            monthlyPlanInfo = "",
            isSelected = Random.nextBoolean(),
            availableForSelection = false,
            paymentData = listOf(
                DisneyPlusPaymentUIState(
                    id = "paymentoptionid",
                    price = "7.99",
                    paymentPoints = 0
                )
            )
        )
    )
    // The no-op callback means tapping monthly plan info does nothing in the preview.
    DisneyPlusAboOverviewScreenView(disneyPlusTierDataList = previewData, onMonthlyPlanPressed = {})
}
