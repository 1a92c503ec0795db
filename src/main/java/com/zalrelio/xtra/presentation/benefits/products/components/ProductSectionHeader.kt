/*
 * Draws a section header as a start-aligned column of up to two full-width lines. The first is the
 * category name in bold dark grey using the Zalrelio font. The second, a date range, appears only
 * when it is not blank and uses a lighter grey, smaller Roboto style, set 4 dp below. A preview
 * renders it with sample values.
 */
package com.zalrelio.xtra.presentation.benefits.products.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.composeutils.getZalrelioFontFamily
import com.zalrelio.ui.composeutils.getRobotoFontFamily
import com.zalrelio.xtra.R

@Composable
fun ProductSectionHeader(
    categoryName: String,
    dateRange: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to the Column, with fillMaxWidth appended; the two Text
    // children start from fresh modifiers, so caller padding or tags never reach them.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Category name (bold)
        Text(
            text = categoryName,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.kis_secondary_dark_grey),
            fontFamily = getZalrelioFontFamily(),
            textAlign = TextAlign.Start
        )
        // isNotBlank skips the date line for "" or whitespace-only input such as "  ", so no empty
        // line or 4 dp gap is left under the category name.
        if (dateRange.isNotBlank()) {
            // Date range (lighter)
            Text(
                text = dateRange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(R.color.kis_secondary_grey),
                fontFamily = getRobotoFontFamily(),
                textAlign = TextAlign.Start
            )
        }

    }
}

@Preview(showBackground = true)
@Composable
private fun ProductSectionHeaderPreview() {
    // A non-blank sample date range is passed so the preview shows both lines.
    ProductSectionHeader("categoryName", "01.01 -12.12", Modifier)
}
