/*
 * Draws a square checkbox card followed by text in which one phrase is bold, underlined and
 * tappable. The checked state lives in saved state and is reported through onChecked on each
 * toggle. Tapping the marked phrase calls onTermsAndConditionsClick. The card and the text are
 * emitted as siblings, so the caller's layout decides how they are placed.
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.zalrelio.ui.R

import java.util.regex.Pattern

/**
 * Links the annotation added to the text with the lookup in the click handler, so both places must
 * use this same tag.
 */
private const val TAG_TNC = "terms"

@Composable
fun ZalrelioCheckBox(
    isSelected: Boolean,
    fullText: String,
    legalPart: String,
    onTermsAndConditionsClick: () -> Unit,
    onChecked: (Boolean) -> Unit,
) {
    // isSelected is read only when the state is first created; later changes to the argument do
    // not update the box.
    var checked = rememberSaveable {
        mutableStateOf(isSelected)
    }

    // legalPart is matched literally, so characters such as "." or "(" in it match only
    // themselves.
    val matcher = Pattern.compile(Pattern.quote(legalPart)).matcher(fullText).apply {}

    // If legalPart is not found, the default range covers the whole text, so all of it is styled
    // and tappable.
    var termsStart = 0

    var termsEnd = fullText.length


    if (matcher.find()) {
        termsStart = matcher.start()
        termsEnd = matcher.end()
    }


    // Creating an `AnnotatedString`
    val annotatedString = buildAnnotatedString {
        append(fullText)

        addStyle(
            SpanStyle(
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
            ),
            termsStart, termsEnd
        )

        addStringAnnotation(
            tag = TAG_TNC,
            annotation = legalPart,
            start = termsStart,
            end = termsEnd
        )
    }


    // UI elements
    Card(modifier = Modifier.background(Color.White),

        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(
            1.dp,
            if (checked.value) colorResource(id = R.color.success_green) else colorResource(
                id = R.color.kis_secondary_dark_grey
            )
        ),
        elevation = 0.dp
    ) {
        Box(
            modifier = Modifier
                .size(28.dp)
                .background(if (checked.value) colorResource(id = R.color.success_green) else Color.White)
                .clickable {
                    // The state is flipped first so that onChecked receives the new value.
                    checked.value = !checked.value
                    onChecked(checked.value)
                },
            contentAlignment = Alignment.Center
        ) {
            if (checked.value) {
                Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = Color.White)
            }
        }
    }


    // The click offset is a character index, and a tap counts only if it falls inside the
    // annotated range.
    ClickableText(text = annotatedString, modifier = Modifier.padding(start = 10.dp), onClick = { offset ->

        // Only react when the clicked position carries the terms annotation
        annotatedString.getStringAnnotations(tag = TAG_TNC, start = offset, end = offset)
            .firstOrNull()?.let { annotation ->
                onTermsAndConditionsClick()
            }
    })


}
