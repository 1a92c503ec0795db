/*
 * Composable chip body that lays out an optional spinner and an optional label in one row, using
 * theme colors and the chip text style. The row is padded and its content pinned to 32dp high, and
 * its start padding depends on whether a non-empty label is present.
 */
package dorvatix.chargermap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dorvatix.theme2.ThemeManagerCompose2 as ThemeManager
import dorvatix.font.AppTheme as AppTextStyles

class LoadingTextChipContent(
    private val label: String?,
    private val showProgress: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Less start padding when a label follows the progress indicator
        val paddingStart = (if (!label.isNullOrEmpty()) 8 else 12).dp
        val verticalPadding = 6.dp
        // The padding wraps the requiredHeight, so the chip measures 32dp plus 6dp top and 6dp
        // bottom, which is 44dp in total.
        Row(
            modifier = Modifier
                .padding(
                    start = paddingStart,
                    top = verticalPadding,
                    end = 12.dp,
                    bottom = verticalPadding
                )
                .requiredHeight(32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 20dp spinner comes first, and the label's 4dp start padding separates it from
            // the spinner.
            if (showProgress) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = ThemeManager.getColors().primaryColor,
                    strokeWidth = 2.dp
                )
            }
            // Only null is skipped here; an empty string still adds a Text with 4dp start padding.
            if (label != null) {
                Text(
                    label,
                    modifier = Modifier.padding(start = 4.dp),
                    color = ThemeManager.getColors().textColor,
                    fontFamily = ThemeManager.fontFamily,
                    style = AppTextStyles.chipTextStyle
                )
            }
        }
    }
}
