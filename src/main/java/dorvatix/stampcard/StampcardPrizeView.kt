/*
 * Draws the prize section of the stamp card: a white panel with a heading and body text, then a
 * coupon row with an icon beside the coupon title and its subtitle. All four texts arrive as
 * parameters and are shown exactly as given. Colours come from ThemeManager and the coupon icon
 * from AppIcons.
 */
package dorvatix.stampcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eu.solratec.schwarz.emobility.AppIcons
import dorvatix.font.AppTheme
import dorvatix.theme2.ThemeManager

/**
 * Takes the prize title and description first, then coupontTitle and coupontDescription for the
 * coupon row.
 */
@Composable
fun StampcardPrizeView(
    title: String,
    description: String,
    coupontTitle: String,
    coupontDescription: String
) {
    // The white background is applied before the 16.dp padding, so the white also fills the inset
    // edges around the content.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp)
    ) {
        Text(
            text = title,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.h3,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        )
        // This 16.dp bottom padding adds to the coupon row's 16.dp top padding, leaving a 32.dp
        // gap between the description and the coupon row.
        Text(
            text = description,
            style = AppTheme.typography.body1,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 16.dp
                )
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(top = 16.dp)
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative.
            // Its 16.dp end padding keeps it apart from the coupon texts.
            Icon(
                ImageVector.vectorResource(id = AppIcons.ic_coupon),
                contentDescription = null,
                tint = ThemeManager.getColors().primaryColor,
                modifier = Modifier.padding(end = 16.dp)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = coupontTitle,
                    style = AppTheme.typography.body1,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 4.dp)
                )
                // The subtitle uses body2 and onPrimaryInactiveColor, so it reads as secondary to
                // the coupon title above it.
                Text(
                    text = coupontDescription,
                    style = AppTheme.typography.body2,
                    textAlign = TextAlign.Start,
                    color = ThemeManager.getColors().onPrimaryInactiveColor,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
