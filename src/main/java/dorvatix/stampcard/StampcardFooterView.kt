/*
 * Lays out a white, 16 dp padded column with two title and description pairs, followed by the
 * legal text. The legal text and the click handler are passed on to HtmlText.
 */
package dorvatix.stampcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import dorvatix.font.AppTheme
import dorvatix.ui.HtmlText

@Composable
fun renderFooter(
    whatIsTitle: String,
    whatIsDescription: String,
    requirementsTitle: String,
    requirementsDescription: String,
    legalText: String,
    onUrlClick: UrlClickHandler
) {
    // Typography is read once from the app theme. Titles use h3 and descriptions use body1.
    val typography = AppTheme.typography

    // The background comes before the padding, so the white fill also covers the 16 dp padding
    // area.
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = whatIsTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            style = typography.h3
        )

        // Its 28 dp bottom gap separates the first section from the second and is wider than the
        // 16 dp used inside each section.
        Text(
            text = whatIsDescription,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 28.dp),
            style = typography.body1
        )

        Text(
            text = requirementsTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            style = typography.h3
        )

        Text(
            text = requirementsDescription,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            style = typography.body1
        )

        // This is the last element, placed directly after the requirements description and its 16
        // dp gap.
        HtmlText(descriptionText = legalText, onUrlClick = onUrlClick)
    }
}
