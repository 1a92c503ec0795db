/*
 * Lays out the stamp card screen body as a surface-coloured column. It reads each field from
 * StampcardData and passes it to the status, list, prize and footer sections, drawn top to bottom
 * in that order. The UrlClickHandler goes only to the footer.
 */
package dorvatix.stampcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dorvatix.theme2.ThemeManager

/**
 * Hosts the scrollable content column of the stamp card screen.
 * Applies the given [PaddingValues] and lays out each section.
 */
class StampcardContentLambda(
    private val state: StampcardData,
    private val content: UrlClickHandler
) {

    /** Renders the scrollable column containing all stamp card sections. */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Modifier order matters here. The background comes before the padding, so the surface
        // colour also fills the padded insets. verticalScroll comes last, so scrolling happens
        // inside the padded area, and rememberScrollState keeps the scroll position across
        // recompositions.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(ThemeManager.getColors().surfaceColor)
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            // An 8.dp spacer comes before each section, so the first section is also inset from
            // the top.
            Spacer(modifier = Modifier.size(8.dp))
            StatusView(state.total, state.completed, state.charges, state.status)
            Spacer(modifier = Modifier.size(8.dp))
            StampcardListView(state.total, state.completed, state.programTitle)
            Spacer(modifier = Modifier.size(8.dp))
            StampcardPrizeView(state.prizeTitle, state.prizeDescription, state.couponTitle, state.couponDescription)
            Spacer(modifier = Modifier.size(8.dp))
            renderFooter(state.whatIsTitle, state.whatIsDescription, state.requirementsTitle, state.requirementsDescription, state.legalText, content)
        }
    }
}
