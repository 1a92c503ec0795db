/*
 * Draws the grid entry holding an outlined grey button whose label comes from string resources. A
 * click goes straight to the navigation callback given at construction.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zalrelio.translations.R
import com.zalrelio.xtra.presentation.ui.common.button.XtraBenefitsButton
import com.zalrelio.xtra.presentation.ui.common.button.XtraBenefitsButtonVariant

internal class MoreBenefitsButtonItem(
    private val onNavigateToXtraBenefits: () -> Unit,
) {
    @Composable
    fun LazyGridItemScope.Content() {
        // Fills the cell's width and centres the button, with 6 dp above and 10 dp below, so the
        // gap after it is larger than the gap before it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 6.dp,
                    bottom = 10.dp,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The same callback instance is passed on, so no new lambda is created on each
            // recomposition.
            XtraBenefitsButton(
                label = stringResource(id = R.string.xtra_activated_benefits_more_button_text),
                onClick = onNavigateToXtraBenefits,
                variant = XtraBenefitsButtonVariant.OutlinedGrey,
            )
        }
    }
}
