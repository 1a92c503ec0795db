/*
 * Draws a single-line outlined text field with an optional error line beneath it, using colors
 * from app resources. The caller owns the text: the field shows the `value` passed in and reports
 * each edit through `onValueChange`, so typing only sticks if the caller passes the new value back
 * on recomposition. Pressing the keyboard's done action runs the caller's `onDone`, then hides the
 * soft keyboard and clears focus. Two previews render the normal and error states with fixed
 * sample text.
 */
package com.zalrelio.shoppinglist.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.shoppinglist.R

@Preview(showBackground = true, name = "Normal State")
@Composable
fun PreviewEditTextWithTitle() {
    SLEditTextWithTitleView(
        value = "My Shopping List",
        labelText = "Name of the list",
        isError = false,
        onValueChange = {},
        onDone = {}
    )
}

@Preview(showBackground = true, name = "With Error")
@Composable
fun PreviewEditTextWithTitleWithError(
) {
    // The empty value here also shows how the field looks with no label, because the label is only
    // drawn for non-empty text.
    SLEditTextWithTitleView(
        value = "",
        labelText = "Name of the list",
        isError = true,
        errorText = "Please enter your minimum 1 character",
        onValueChange = {},
        onDone = {}
    )
}

@Composable
fun SLEditTextWithTitleView(
    modifier: Modifier = Modifier,
    value: String,
    labelText: String,
    isError: Boolean,
    errorText: String? = null,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit
) {
    // The keyboard controller local can be null, which is why hiding it below uses a safe call,
    // while the focus manager is used directly.
    val mKeyboardController = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val textStyle = TextStyle(
            color = colorResource(R.color.kis_black),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        val shape = RoundedCornerShape(6.dp)
        // Containers are transparent in every state so only the outline is visible; border and
        // label use the same grey whether focused or not, and only the error border switches to
        // red.
        val colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            errorContainerColor = Color.Transparent,
            focusedBorderColor = colorResource(R.color.kis_secondary_dark_grey),
            unfocusedBorderColor = colorResource(R.color.kis_secondary_dark_grey),
            errorBorderColor = colorResource(R.color.shopping_list_error_red_color),
            focusedLabelColor = colorResource(R.color.kis_secondary_dark_grey),
            unfocusedLabelColor = colorResource(R.color.kis_secondary_dark_grey),
        )
        // The caller's callback runs before the keyboard is hidden and focus is cleared.
        val keyboardActions = KeyboardActions(
            onDone = {
                onDone()
                mKeyboardController?.hide()
                localFocusManager.clearFocus()
            }
        )
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth(),
            singleLine = true,
            textStyle = textStyle,
            shape = shape,
            colors = colors,
            isError = isError,
            keyboardActions = keyboardActions,
            label = {
                if (value.isNotEmpty()) {
                    // The label slot stays empty while the text is empty, so with value "" the
                    // field shows only its outline and no hint; once the user types, for example
                    // "M", the label appears.
                    Text(text = labelText)
                }
            },
        )

        // Both conditions are needed: `isError` with a null `errorText` still turns the border red
        // but shows no message, and an `errorText` without `isError` is never shown.
        if (isError && errorText != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The "Error" content description is what accessibility services announce for the
                // icon, and the end padding spaces it 4 dp from the message.
                Image(
                    painter = painterResource(id = R.drawable.ic_error_small),
                    contentDescription = "Error",
                    modifier = Modifier.padding(end = 4.dp)
                )
                Text(
                    text = errorText,
                    color = colorResource(R.color.shopping_list_error_red_color),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
