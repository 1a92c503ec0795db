/*
 * Shows a bordered square checkbox, then text in which one legal phrase is bold, underlined and
 * tagged. Tapping the box toggles and reports the checked state, and tapping the phrase calls the
 * terms callback. The checked state is remembered Compose state that starts from initialChecked
 * and is reset when target changes. Both children are emitted with no wrapping layout, so the
 * caller's parent decides how they are arranged.
 */
package com.zalrelio.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.R
import java.util.regex.Pattern

/**
 * Annotation tag that marks the legal phrase's range so the click handler can find it.
 */
private const val TAG_TNC = "terms"

@Composable
fun ZalrelioCheckBox(
    initialChecked: Boolean,
    fullText: String,
    legalPart: String,
    target: String,
    fontSize: TextUnit = 14.sp,
    fontFamily: FontFamily? = FontFamily(Font(R.font.roboto_regular)),
    onTermsAndConditionsClick: () -> Unit,
    onChecked: (Boolean) -> Unit
) {
    // Keyed on target: a new target recreates the state from initialChecked, while a changed
    // initialChecked alone leaves the current state as it is.
    val isCheckboxSelected = remember(target) { mutableStateOf(initialChecked) }

    // legalPart is quoted before compiling, so its characters are matched
    // literally. Only the first match is used.
    val matcher = Pattern.compile(Pattern.quote(legalPart)).matcher(fullText)

    // Without a match the whole text is styled and tagged
    var startIndex = 0
    var endIndex = fullText.length

    // For example, fullText "Accept terms" with legalPart "terms" gives start 7 and end 12.
    if (matcher.find()) {
        startIndex = matcher.start()
        endIndex = matcher.end()
    }

    val modifier = Modifier.background(Color.White)
    val customShape = RoundedCornerShape(8.dp)
    // The border is green when checked and grey otherwise, and is recomputed on each recomposition
    // that the state change triggers.
    val customBorderColor = if (isCheckboxSelected.value) {
        colorResource(R.color.success_green)
    } else {
        colorResource(R.color.kis_secondary_dark_grey)
    }

    Card(
        modifier = modifier,
        shape = customShape,
        border = BorderStroke(1.dp, customBorderColor),
        elevation = 0.dp
    ) {
        // Only this 28dp box toggles the state; tapping the text beside it never changes the
        // checked value.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(28.dp)
                .background(
                    if (isCheckboxSelected.value) {
                        colorResource(R.color.success_green)
                    } else {
                        Color.White
                    }
                )
                .clickable {
                    // The state is flipped first, so onChecked receives the new value.
                    isCheckboxSelected.value = !isCheckboxSelected.value
                    onChecked(isCheckboxSelected.value)
                }
        ) {
            // The check icon is drawn only while checked, white on the green fill.
            if (isCheckboxSelected.value) {
                Icon(Icons.Default.Check, null, tint = Color.White)
            }
        }
    }

    val annotatedString =
        with(AnnotatedString.Builder()) {
            append(fullText)
            addStyle(
                SpanStyle(
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                ),
                startIndex,
                endIndex
            )
            // The annotation covers the same range as the style, so only the highlighted phrase
            // responds to taps.
            addStringAnnotation(
                tag = TAG_TNC,
                annotation = legalPart,
                start = startIndex,
                end = endIndex
            )

            toAnnotatedString()
        }

    // onClick receives the tapped character offset, and the zero-width query finds the tagged
    // annotation only when that offset lies within the phrase, so taps elsewhere in the text do
    // nothing.
    ClickableText(
        text = annotatedString,
        modifier = Modifier.padding(start = 16.dp),
        style = TextStyle(fontSize = fontSize, fontFamily = fontFamily),
        onClick = { offset ->
            annotatedString.getStringAnnotations(TAG_TNC, offset, offset)
                .firstOrNull()?.let {
                    onTermsAndConditionsClick()
                }
        }
    )
}
