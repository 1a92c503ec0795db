/*
 * Renders a tier-picking list for a subscription change and reports the chosen tier's id through a
 * primary button. The selected row is held as a list index, initially from the temporary state's
 * tier id or else the first tier flagged isSelected. Comparing that index with the first flagged
 * tier's index gives SAME, DOWNGRADE or UPGRADE, which decides whether upgrade info appears and,
 * together with upgradeEnabled, whether the button is active. A preview composes the screen with
 * three sample tiers in two locales.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.contentpartnership.ui.abo.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.domain.DisneyPlusState
import com.zalrelio.contentpartnership.domain.DisneyPlusTemporaryState
import com.zalrelio.contentpartnership.ui.data.DisneyPlusPaymentUIState
import com.zalrelio.contentpartnership.ui.data.DisneyPlusTierUIState
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton

@Composable
fun DisneyPlusAboSelectionScreenView(
    disneyPlusTierDataList: List<DisneyPlusTierUIState>,
    disneyPlusState: DisneyPlusState,
    temporaryState: DisneyPlusTemporaryState?,
    onPrimaryButtonClick: (tierId: String) -> Unit = {},
    onMonthlyPlanPressed: () -> Unit = {},
) {
    // Remembered without keys, so the initial index is computed once and later changes to
    // temporaryState or the list do not reset it. The isSelected fallback applies only when
    // temporaryState, its paymentTier or tierId is null; a present tier id is looked up as is.
    val disneyPlusTierPlanOptionSelected = remember {
        mutableIntStateOf(
            temporaryState?.paymentTier?.tierId?.let { tierId ->
                disneyPlusTierDataList.indexOfFirst { it.id == tierId }
            }
                ?: disneyPlusTierDataList.indexOfFirst { it.isSelected }
        )
    }

    // Recomputed only when a different (non-equal) disneyPlusState arrives.
    val upgradeEnabled = remember(disneyPlusState) { disneyPlusState.upgradeEnabled }
    // Keyed on the index alone, so the tier is fetched again whenever a row is picked.
    val selectedDisneyPlusTier = remember(disneyPlusTierPlanOptionSelected.intValue) { disneyPlusTierDataList[disneyPlusTierPlanOptionSelected.intValue] }
    val upsellingOption = remember(
        disneyPlusTierPlanOptionSelected.intValue,
        disneyPlusState
    ) {
        // Index of the tier currently held, taken from the list's isSelected flags rather than the
        // user's pick; -1 when no tier is flagged, which makes every pick an UPGRADE.
        val value = disneyPlusTierDataList.indexOfFirst { it.isSelected }

        when {
            // Lower index means DOWNGRADE, higher means UPGRADE. Example: with the held tier at
            // index 1, picking 0 gives DOWNGRADE, 1 gives SAME and 2 gives UPGRADE.
            disneyPlusTierPlanOptionSelected.intValue == value -> AboSelectionStatus.SAME
            disneyPlusTierPlanOptionSelected.intValue < value -> AboSelectionStatus.DOWNGRADE
            else -> AboSelectionStatus.UPGRADE
        }
    }
    //actual screen content
    LazyColumn(
        Modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("disney_plus_abo_selection_scroll_view")
            .fillMaxSize()
            .heightIn(0.dp, 4000.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item(content = selectionTitleItem)
        // Rows are keyed by tier id, and LazyColumn requires these keys to be unique within the
        // list.
        itemsIndexed(disneyPlusTierDataList, key = {_, tierItem -> tierItem.id}) { index, disneyPlusTierUiState ->
            DisneyPlusTierView(
                disneyPlusTierData = disneyPlusTierUiState,
                index = index,
                modifier = Modifier,
                selectedByDefault = disneyPlusTierPlanOptionSelected.intValue == index,
                onOptionSelected = { selectedOption -> disneyPlusTierPlanOptionSelected.intValue = selectedOption },
                onMonthlyPlanInfoPressed = onMonthlyPlanPressed
            )
        }

        // The info row receives the tier fetched for the current index.
        if (upsellingOption == AboSelectionStatus.UPGRADE) {
            item {
                AboUpgradeInfoView(selectedDisneyPlusTier)
            }
        }
        // Shown whenever upgrades are disabled, regardless of which tier is picked.
        if (!upgradeEnabled) item(content = upgradeNotAllowedInfoItem)
        item {
            // Active only when upgrades are enabled and the pick differs from the held tier, so
            // downgrades also enable it.
            val isButtonActive = upgradeEnabled && upsellingOption != AboSelectionStatus.SAME

            // The click reads the list at the current index when pressed, passing that tier's id.
            ZalrelioPrimaryButton(
                stringResource(R.string.disney_plus_abo_selection_primary_button_text),
                Modifier
                    .padding(top = 22.dp, bottom = 40.dp)
                    .testTag("disney_plus_abo_selection_primary_btn"),
                enabled = isButtonActive
            ) { onPrimaryButtonClick(disneyPlusTierDataList[disneyPlusTierPlanOptionSelected.intValue].id) }
        }
    }
}


    /**
     * Two preview annotations render the same composable once per locale.
     */
    @Preview(
    name = "DisneyPlusAboSelectionScreenView in English",
    locale = "en",
    showBackground = true
    )
    @Preview(
    name = "DisneyPlusAboSelectionScreenView in German",
    locale = "de",
    showBackground = true
    )
    @Composable
    fun DisneyPlusTierScreenViewPreview() {
        // The first and third sample tiers are both flagged isSelected; indexOfFirst takes index
        // 0, so with a null temporary state the preview opens on the first tier with status SAME
        // and the button disabled.
        DisneyPlusAboSelectionScreenView(
            listOf(
                DisneyPlusTierUIState(
                    "",
                    stringResource(R.string.disney_plus_standard_name),
                    stringResource(R.string.disney_plus_abo_overview_tier_subtitle_v2),
                    stringResource(R.string.disney_plus_standard_description),
                    "3,99",
                    monthlyPlanInfo = "",
                    isSelected = true,
                    availableForSelection = true,
                    paymentData = listOf(
                        DisneyPlusPaymentUIState(
                            id = "",
                            price = "4.99",
                        )
                    )
                ), DisneyPlusTierUIState(
                    "",
                    "Standard",
                    stringResource(R.string.disney_plus_abo_overview_tier_subtitle_v2),
                    "Ad-free streaming, incl. downloads 2 parallel Streams",
                    "3,99",
                    monthlyPlanInfo = "",
                    isSelected = false,
                    availableForSelection = true,
                    paymentData = listOf(
                        DisneyPlusPaymentUIState(
                            id = "",
                            price = "6.99",
                        )
                    )
                ),
                DisneyPlusTierUIState(
                    "",
                    "Premium",
                    stringResource(R.string.disney_plus_abo_overview_tier_subtitle_v2),
                    "4K UHD & HDR, Dolby Atmos 4 parallel Streams",
                    "3,99",
                    monthlyPlanInfo = "",
                    isSelected = true,
                    availableForSelection = false,
                    paymentData = listOf(
                         DisneyPlusPaymentUIState(
                            id = "",
                            price = "7.99",
                        )
                    )
                )
            ),
            DisneyPlusState(0, null, false),
            null
        )
    }
