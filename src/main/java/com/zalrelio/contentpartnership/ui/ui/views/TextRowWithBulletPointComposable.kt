/*
 * Lays out one bulleted line: a bullet glyph with 8dp padding on each side, followed by the text,
 * both in the same style. Top alignment keeps the bullet level with the first line when the text
 * wraps.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun TextRowWithBulletPoint(
    text: String,
    style: TextStyle = TextStyle(),
    testTag: String = "TextRowWithBulletPoint",
) {
    val bulletPoint = "\u2022"

    // The test tag defaults to a fixed string, so rows sharing one screen need distinct tags to be
    // told apart in tests.
    Row(
        modifier = Modifier.testTag(testTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = bulletPoint,
            modifier = Modifier.padding(horizontal = 8.dp),
            style = style,
        )
        // The text is measured after the bullet and takes the remaining row width, so wrapped
        // lines stay indented past the bullet.
        Text(
            text = text,
            style = style,
        )
    }
}


@Preview
@Composable
fun TextRowWithBulletPointPreview() {
    TextRowWithBulletPoint("Lorem Ipsum Dolores Anima Vilis")
}
