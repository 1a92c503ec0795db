/*
 * Renders a borderless, single-line text entry that keeps its own copy of the typed text, passes
 * each edit to the caller and calls onDone when the keyboard's Done action fires. Colors for the
 * text, the hint and the trailing icon come from the theme, and each is dimmed to 40% alpha when
 * the field is disabled. BasicTextField does the editing. An outlined-field decoration box draws a
 * placeholder hint and a trailing icon button, and that button uses a shared FocusRequester to
 * move focus back into the field.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.presentation.composables.baseTextColor
import eu.solratec.schwarz.payments.presentation.composables.bodyStyle
import eu.solratec.schwarz.payments.presentation.composables.literals.getString
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

/**
 * The opt-in is needed because TextFieldDefaults.OutlinedTextFieldDecorationBox is marked as an
 * experimental Material API.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    enabled: Boolean = true,
) {
    // The text field's modifier and the trailing icon's click handler both use this requester, so
    // tapping the icon can focus the field.
    val focusRequester = remember { FocusRequester() }
    // This local copy of the text is seeded from value when it is first remembered, and
    // BasicTextField reads it instead of value.
    var textState by remember { mutableStateOf(value) }

    // These colors hide the selection handles and tint selected text with the theme's secondary
    // color at 40% alpha; they are provided below through LocalTextSelectionColors.
    val customTextSelectionColors = TextSelectionColors(
        handleColor = Color.Transparent,
        backgroundColor = MaterialTheme.colors.secondary.copy(alpha = 0.4f)
    )
    // Each of the three colors below is the theme color unchanged when enabled, and the same color
    // at alpha 0.4 when disabled, so a fully opaque grey becomes 40% opaque.
    val hintColor: Color = if (enabled) {
        ThemeManagerCompose.getColors().greyRegular
    } else {
        ThemeManagerCompose.getColors().greyRegular.copy(alpha = 0.4f)
    }
    val colorText: Color = if (enabled) {
        baseTextColor()
    } else {
        baseTextColor().copy(alpha = 0.4f)
    }
    val clearIconColor: Color = if (enabled) {
        ThemeManagerCompose.getColors().colorTextPrimary
    } else {
        ThemeManagerCompose.getColors().colorTextPrimary.copy(alpha = 0.4f)
    }

    // The custom selection colors apply only to the content inside this provider.
    CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
        // Each edit updates textState before it is passed to onValueChange, so the field redraws
        // from local state. The fixed 24dp height, with 16dp start and 4dp end padding, keeps the
        // field a compact one-line row.
        BasicTextField(
            value = textState,
            onValueChange = {
                textState = it
                onValueChange(textState)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .padding(start = 16.0.dp, end = 4.0.dp, bottom = 0.0.dp)
                .focusRequester(focusRequester),
            enabled = enabled,
            readOnly = false,
            textStyle = bodyStyle(color = colorText),
            keyboardActions = KeyboardActions(
                onDone = { onDone() }
            ),
            singleLine = true,
            cursorBrush = SolidColor(ThemeManagerCompose.getColors().colorTextPrimary),
            decorationBox = @Composable { innerTextField ->
                val interactionSource = remember { MutableInteractionSource() }

                // All indicator colors and the background are transparent, so no outline,
                // underline or fill is drawn around the text.
                val customColors = TextFieldDefaults.textFieldColors(
                    cursorColor = colorText,
                    textColor = colorText,
                    trailingIconColor = colorText,
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )

                // The decoration box receives the caller's value, not textState, so the
                // placeholder below is shown only while the caller's value is empty. The content
                // padding is 2dp on each side, 2dp at the bottom and none at the top.
                TextFieldDefaults.OutlinedTextFieldDecorationBox(
                    value = value,
                    visualTransformation = VisualTransformation.None,
                    innerTextField = innerTextField,
                    singleLine = true,
                    enabled = enabled,
                    interactionSource = interactionSource,
                    isError = false,
                    contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                        start = 2.0.dp,
                        end = 2.0.dp,
                        top = 0.0.dp,
                        bottom = 2.0.dp
                    ),
                    colors = customColors,
                    label = {
                        // Hint text while the field has no value
                        if (value.isEmpty()) {
                            // The placeholder text is looked up by its string key and drawn in the
                            // hint color across the full width.
                            Text(
                                text = getString("schwarzpay_carddetail_nameplaceholder"),
                                modifier = Modifier.fillMaxWidth(),
                                style = bodyStyle(color = hintColor)
                            )
                        }
                    },
                    trailingIcon = {
                        IconButton(
                            onClick = {
                                focusRequester.requestFocus()
                            },
                            modifier = Modifier.testTag("back_button")
                        ) {
                            // The icon is tinted with clearIconColor, so it dims with the rest of
                            // the field when disabled; clicking its button only requests focus on
                            // the text field.
                            Icon(
                                painter = painterResource(id = R.drawable.T),
                                contentDescription = getString("schwarzpay_component_icon_backbutton"),
                                tint = clearIconColor
                            )
                        }
                    }
                )
            }
        )
    }
}
