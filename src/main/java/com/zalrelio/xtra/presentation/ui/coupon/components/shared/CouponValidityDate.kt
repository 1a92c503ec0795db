package com.zalrelio.xtra.presentation.ui.coupon.components.shared

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.xtra.presentation.ui.coupon.utils.ValidityFormat
import com.zalrelio.xtra.presentation.ui.coupon.utils.getValidState

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Displays coupon validity information based on the provided date range and format.
 *
 * Shows nothing if either date is missing or no validity state can be resolved.
 *
 * @param startDate The coupon validity start date as an ISO 8601 string (e.g., "2024-01-01T00:00:00Z").
 * @param endDate The coupon validity end date as an ISO 8601 string (e.g., "2024-12-31T23:59:59Z").
 * @param modifier Optional [Modifier] to be applied to the text.
 * @param format The [ValidityFormat] to use for displaying the validity. Defaults to [ValidityFormat.IN_DAYS].
 */
@Composable
fun CouponValidityDate(
    startDate: String?,
    endDate: String?,
    modifier: Modifier = Modifier,
    format: ValidityFormat = ValidityFormat.IN_DAYS,
) {
    // Empty strings are treated like missing dates, so nothing is rendered rather than a partial
    // label.
    if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) return

    // When no validity state can be resolved, nothing is rendered either.
    val validState = getValidState(startDate, endDate, format) ?: return

    // The date is passed as a format argument only when present; otherwise the resource is read
    // without arguments.
    val formattedText = validState.placeholderText?.let { date ->
        stringResource(validState.textResId, date)
    } ?: stringResource(validState.textResId)

    Text(
        text = buildValidityAnnotatedString(formattedText, validState.placeholderText),
        modifier = modifier,
        style = validityTextStyle(validState.textColorResId),
    )
}

/**
 * Builds an [AnnotatedString] for validity dates with smart wrapping logic:
 * - At high font scale (>= 1.5x): separates date onto a new line if text is split into parts
 * - At normal/low font scale: keeps everything on same line
 */
@Composable
private fun buildValidityAnnotatedString(
    formattedText: String,
    placeholderText: String?,
): AnnotatedString {
    val configuration = LocalConfiguration.current
    return buildAnnotatedString {
        if (!placeholderText.isNullOrEmpty()) {
            val parts = formattedText.split(placeholderText)
            // Fewer than two parts means the placeholder text was not found in the formatted
            // string, so that string is shown unchanged.
            if (parts.size >= 2) {
                append(parts[0])
                // From 1.5x font scale upward the date moves onto its own line; below that the
                // text stays on one line.
                if (configuration.fontScale >= 1.5f) {
                    append("\n")
                }
                append(placeholderText)
                append(parts[1])
            } else {
                append(formattedText)
            }
        } else {
            append(formattedText)
        }
    }
}

@Composable
@Preview
private fun CouponValidityDateEndingSoonPreview() {
    CouponValidityDate(
        startDate = "2024-01-01T00:00:00Z",
        endDate = formatTomorrowDate(),
    )
}

@Composable
@Preview
private fun CouponValidityDatePreview() {
    CouponValidityDate(
        startDate = "2024-01-01T00:00:00Z",
        endDate = "2024-12-31T23:59:59Z",
    )
}

private fun formatTomorrowDate(): String {
    // One day is 24 * 3600 * 1000 = 86,400,000 ms, which fits in an Int before it is added to the
    // Long timestamp.
    val tomorrow = System.currentTimeMillis() + 24 * 3600 * 1000
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).format(Date(tomorrow))
}

@Composable
private fun validityTextStyle(textColorResId: Int) = TextStyle(
    color = colorResource(textColorResId),
    fontSize = 13.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = zalrelioFontFamily,
    lineHeight = 14.sp,
)
