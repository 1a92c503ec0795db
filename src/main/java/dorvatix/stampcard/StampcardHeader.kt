/*
 * Draws the stamp card status block: a white padded column holding an outlined, rounded box with
 * an icon, a completed/total count and a charges caption, followed by a colored status line below
 * the box. All text and values come from the parameters, and colors and typography come from the
 * theme objects. The composable keeps no state of its own, so it redraws purely from whatever it
 * is passed.
 */
package dorvatix.stampcard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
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
import dorvatix.theme.EsdkColors
import dorvatix.theme2.ThemeManager

@Composable
fun StatusView(total: Int, completed: Int, charges: String, status: StampcardStatus)
{
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

        // The inner box spans the full width with a 1dp outline rounded to 8dp corners. The
        // padding is applied after the border, so the 24dp gap sits inside the outline.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    border = BorderStroke(1.dp, ThemeManager.colors.outlineColor),
                    shape = MaterialTheme.shapes.medium.copy(CornerSize(8.dp))
                )
                .align(Alignment.CenterHorizontally)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {

            // The icon has a null content description, which marks it as decorative. It is tinted
            // with the theme's primary color.
            Icon(
                imageVector = ImageVector.vectorResource(AppIcons.stampcardIcon),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                tint = ThemeManager.colors.primaryColor
            )

            // Shows progress as completed over total: 3 and 10 give "3/10". Both numbers print as
            // given, so 0 and 0 from a missing card shows "0/0".
            Text(
                "$completed/$total",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.h3
            )

            Text(
                text = charges,
                modifier = Modifier
                    .fillMaxWidth(),
                color = ThemeManager.colors.onPrimaryInactiveColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body2
            )
        }

        // SUCCESS maps to green and WARNING to the theme's error color. Any other level, such as
        // DEFAULT, uses the default text color.
        val statusColor = when (status.level) {
            StatusLevel.SUCCESS -> EsdkColors.green
            StatusLevel.WARNING -> ThemeManager.colors.errorColor
            else -> ThemeManager.colors.defaultTextColor
        }

        // The status line sits outside the outlined box. An empty status text still takes up its
        // 16dp top padding.
        Text(
            status.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = statusColor,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.body1
        )

    }
}
