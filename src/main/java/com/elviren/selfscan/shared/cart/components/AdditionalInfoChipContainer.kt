/*
 * Shows up to three optional info chips for a cart item in a row that wraps onto new lines, and
 * sends the tapped chip's dialog value to one shared callback. The chip values Secured,
 * AgeRestriction and WeightedArticle are passed to onChipClick, so they act as CartDialog values.
 * The previews show each chip alone, all three together, and all three at narrower widths. The
 * file-level opt-in to the experimental layout API applies to every function here.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Each flag controls one chip on its own, and the default callback ignores clicks.
 */
@Composable
internal fun AdditionalInfoChipContainer(
    hasSecured: Boolean,
    hasAgeRestriction: Boolean,
    hasWeightedArticle: Boolean,
    modifier: Modifier = Modifier,
    onChipClick: (CartDialog) -> Unit = {},
) {
    // Chips sit 12dp apart within a line and 8dp apart between wrapped lines, and the row always
    // fills the width it is given.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Chips always appear in this fixed order. If all three flags are false, the row is still
        // laid out but stays empty.
        if (hasSecured) AdditionalInfoChip(Secured, onClick = { onChipClick(Secured) })
        if (hasAgeRestriction) AdditionalInfoChip(AgeRestriction, onClick = { onChipClick(AgeRestriction) })
        if (hasWeightedArticle) AdditionalInfoChip(WeightedArticle, onClick = { onChipClick(WeightedArticle) })
    }
}

@Preview(showBackground = true)
@Composable
private fun AllChipsPreview() {
    AdditionalInfoChipContainer(
        hasSecured = true,
        hasAgeRestriction = true,
        hasWeightedArticle = true
    )
}

@Preview(showBackground = true)
@Composable
private fun WeightPreview() {
    AdditionalInfoChipContainer(
        hasSecured = false,
        hasAgeRestriction = false,
        hasWeightedArticle = true
    )
}

@Preview(showBackground = true)
@Composable
private fun SecuredPreview() {
    AdditionalInfoChipContainer(
        hasSecured = true,
        hasAgeRestriction = false,
        hasWeightedArticle = false
    )
}

@Preview(showBackground = true)
@Composable
private fun AgeRestrictedPreview() {
    AdditionalInfoChipContainer(
        hasSecured = false,
        hasAgeRestriction = true,
        hasWeightedArticle = false
    )
}


/**
 * A 200dp width forces the three chips to fit within a narrow space, so the wrapping can be
 * checked.
 */
@Preview(showBackground = true, widthDp = 200)
@Composable
private fun AllChipsOverFlowingPreview() {
    AdditionalInfoChipContainer(
        hasSecured = true,
        hasAgeRestriction = true,
        hasWeightedArticle = true
    )
}

/**
 * A 250dp width shows how the wrapping changes when there is somewhat more room than at 200dp.
 */
@Preview(showBackground = true, widthDp = 250)
@Composable
private fun AllChipsOneOverFlowingPreview() {
    AdditionalInfoChipContainer(
        hasSecured = true,
        hasAgeRestriction = true,
        hasWeightedArticle = true
    )
}
