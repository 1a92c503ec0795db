package com.zalrelio.crm.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Composable for creating a Row with Text components with space between
 *
 * @param leftText Text on the left
 * @param rightText Text on the right, creates space between the leftText and rightText
 * @param color Text color
 * @param fontSize default is 14.sp
 * @param weight default is FontWeight.Medium
 * @param modifier default is Modifier
 * @param testTag optional tag
 * @param leftTextAlign TextAlign.Start,
 * @param rightTextAlign TextAlign.End,
 * @param leftStyle style of left text,
 * @param rightStyle style of right text
 *
 */
@Composable
fun TextRowWithSpaceBetween(
    leftText: String,
    rightText: String,
    color: Color,
    fontSize: TextUnit = 14.sp,
    weight: FontWeight = FontWeight.Medium,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    leftTextAlign: TextAlign = TextAlign.Start,
    rightTextAlign: TextAlign = TextAlign.End,
    leftStyle: TextStyle? = null,
    rightStyle: TextStyle? = null
) {
    // The tag is added only when given, so the caller's modifier is otherwise used unchanged.
    val rowModifier = if (testTag != null) modifier.testTag(testTag) else modifier
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The explicit color, size and weight override the same fields in the style. The alignment
        // only matters once the text wraps, because each Text is only as wide as its content.
        Text(
            text = leftText,
            color = color,
            fontSize = fontSize,
            fontWeight = weight,
            textAlign = leftTextAlign,
            style = leftStyle ?: TextStyle.Default
        )
        // The weighted spacer takes the width left after both texts, which pushes the right text
        // to the end. If the texts fill the row, the spacer shrinks to zero.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = rightText,
            color = color,
            fontSize = fontSize,
            fontWeight = weight,
            textAlign = rightTextAlign,
            style = rightStyle ?: TextStyle.Default
        )
    }
}
