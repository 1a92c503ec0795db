/*
 * Shows a bold single-line label that turns into an in-place text editor while isEditing is true.
 * The edited text is reported through onDone when the keyboard's Done action fires. The edit state
 * is created once from initialText with the cursor at its end, and focus is requested each time
 * isEditing becomes true. Pressing Done only hides the keyboard and calls onDone, and this
 * composable never changes isEditing itself.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview.views

import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.zalrelio.zalrelio.R

/**
 * Renders the editing branch so the field's look can be checked in the IDE preview.
 */
@Preview(showBackground = true)
@Composable
fun EditableTextFieldPreview() {
    EditableTextFieldView(
        initialText = "Editable text here",
        isEditing = true,
        onDone = {}
    )
}

@Composable
fun EditableTextFieldView(
    initialText: String,
    isEditing: Boolean,
    onDone: (String) -> Unit) {


    // Cursor starts at the end of the initial text
    val textValue = remember {
        // remember has no key, so if initialText changes while this stays composed, the editor
        // keeps the earlier text. Only the read-only Text branch shows the new value.
        mutableStateOf(TextFieldValue(initialText, selection = TextRange(initialText.length)))
    }

    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Effects run after composition, so the editing branch has already attached focusRequester to
    // the field when requestFocus runs. Because the effect is keyed on isEditing, it fires again
    // only when editing starts again.
    LaunchedEffect(isEditing) {
        if (isEditing) {
            focusRequester.requestFocus()
        }
    }

    if (isEditing) {

        val onValueChange = { newValue: TextFieldValue ->
            textValue.value = newValue
        }
        val modifier = Modifier
            .background(Color.Transparent)
            .focusRequester(focusRequester)
        val keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
        // The action reads textValue.value at the moment Done is pressed. It therefore sends the
        // latest typed text, even though the lambda is only rebuilt when the keyboard controller
        // or onDone changes.
        val keyboardActions = remember(keyboardController, onDone) {
            KeyboardActions(
                onDone = {
                    keyboardController?.hide()

                    Log.i("SL-EDITING", "TEXTFIELD DONE=${textValue.value.text}")

                    onDone(textValue.value.text)
                }
            )
        }
        val textStyle = TextStyle(
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )

        BasicTextField(
            value = textValue.value,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true
        )
    } else {
        Text(
            text = initialText,
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
        )
    }
}
