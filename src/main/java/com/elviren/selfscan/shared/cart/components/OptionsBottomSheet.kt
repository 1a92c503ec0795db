/*
 * Shows a bottom sheet where the user picks one entry from a scrollable list of buttons and
 * confirms it. CratesBottomSheet and MultipackBottomSheet turn their input lists into Option
 * values (an itemNr plus display text) and pass them to OptionsBottomSheet. OptionsBottomSheet
 * holds the current selection and gives only that option's itemNr to onSelect when the sheet is
 * applied. Options draws the buttons and reports taps back into that selection, and
 * verticalScrollBar paints a scroll thumb beside them.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.elviren.selfscan.shared.cart.model.MultipackChoice
import com.elviren.selfscan.shared.crate.model.Crate
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles
import com.elviren.selfscan.shared.ui.common.components.Divider

@Composable
fun CratesBottomSheet(
    crates: List<Crate>,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onSelect: (String) -> Unit = {},
) {
    // Each crate becomes an Option keyed by its itemNr, so the string given to onSelect is the
    // chosen crate's itemNr.
    val options = crates.map { crate -> Option(crate.itemNr, crate.description) }

    OptionsBottomSheet(
        options,
        title = localizedString(TranslatableString.CART_BOTTOM_SHEET_CRATES_TITLE),
        text = localizedString(TranslatableString.CART_BOTTOM_SHEET_CRATES_TEXT),
        modifier = modifier,
        onDismiss = onDismiss,
        onSelect = onSelect)
}

@Preview(
    device = "id:pixel",
    showBackground = true,
)
@Composable
private fun CratesBottomSheetFourChoicesPreview() {
    CratesBottomSheet(
        listOf(
            Crate("Full Size", "1"),
            Crate("Half Size", "2"),
            Crate("Quarter Size", "3"),
            Crate("Milk", "4"),
        ),
    )
}

@Composable
fun MultipackBottomSheet(
    choices: List<MultipackChoice>,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onSelect: (String) -> Unit = {},
) {
    // A non-multipack choice gets one fixed single-item label, while a multipack choice gets a
    // label built from choice.content, so two multipack choices differ only through their content.
    val options = choices.map { choice ->
        val description = if (!choice.multipack) {
            localizedString(TranslatableString.CART_BOTTOM_SHEET_MULTIPACK_SINGLE_ITEM)
        } else {
            localizedString(
                TranslatableString.CART_BOTTOM_SHEET_MULTIPACK_MULTIPACK_ITEM,
                choice.content,
            )
        }
        Option(
            itemNr = choice.itemNr,
            description = description,
        )
    }

    OptionsBottomSheet(
        options = options,
        title = localizedString(TranslatableString.CART_BOTTOM_SHEET_MULTIPACK_TITLE),
        text = localizedString(TranslatableString.CART_BOTTOM_SHEET_MULTIPACK_TEXT),
        modifier = modifier,
        onDismiss = onDismiss,
        onSelect = onSelect)
}

@Preview(
    device = "id:pixel",
    showBackground = true,
)
@Composable
private fun MultipackBottomSheetFourChoicesPreview() {
    MultipackBottomSheet(choices = createChoices(4))
}

/**
 * The 400 dp height with ten choices makes the list taller than the sheet, so this preview shows
 * scrolling and the scroll thumb.
 */
@Preview(
    device = "id:pixel",
    heightDp = 400,
    showBackground = true,
)
@Composable
private fun MultipackBottomSheetTenChoicesPreview() {
    MultipackBottomSheet(choices = createChoices(10))
}

@Preview(
    device = "id:pixel",
    showBackground = true,
)
@Composable
private fun MultipackBottomSheetTwoChoicesPreview() {
    MultipackBottomSheet(choices = createChoices(2))
}

/**
 * Holds no state of its own: it draws every option and sends taps to onSelect, and the caller
 * decides which option is selected.
 */
@Composable
private fun Options(
    options: List<Option>,
    selected: Option?,
    onSelect: (Option) -> Unit,
    modifier: Modifier = Modifier,
) {
    val optionsListState = rememberScrollState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(optionsListState)
            .verticalScrollBar(optionsListState, options.size.toFloat())
            .padding(vertical = 4.dp, horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        for (option in options) {
            val description = option.description
            // Uses ==, so which button is highlighted follows Option's equality.
            val isSelected = option == selected

            // A selected option gets a green fill, no visible border and container-coloured text,
            // while the others get the container fill, a grey border and the normal text colour.
            val (backgroundColor, borderColor, textColor) = if (isSelected) {
                Triple(
                    LocalSelfscanColors.current.secondaryGreen,
                    Color.Transparent,
                    LocalSelfscanColors.current.containerColor,
                )
            } else {
                Triple(
                    LocalSelfscanColors.current.containerColor,
                    LocalSelfscanColors.current.disabledButtonBorder,
                    LocalSelfscanColors.current.primaryText,
                )
            }

            Button(
                onClick = { onSelect(option) },
                modifier = Modifier
                    .width(252.dp)
                    .align(Alignment.CenterHorizontally)
                    .testTag("option${option.itemNr}"),
                colors = ButtonDefaults.buttonColors().copy(
                    containerColor = backgroundColor,
                ),
                border = BorderStroke(width = 1.dp, color = borderColor),
            ) {
                Text(
                    text = description,
                    color = textColor,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalSelfscanTextStyles.current.buttonText,
                )
            }
        }
    }
}

@Composable
private fun OptionsBottomSheet(
    options: List<Option>,
    title: String,
    text: String,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onSelect: (String) -> Unit = {},
) {
    // Remembered with options as the key, so a new options list resets the selection. It starts on
    // the first option and is null only when options is empty, so confirming then would throw on
    // the non-null assertion below.
    val selected = remember(options) { mutableStateOf(options.firstOrNull()) }

    // Cancel only calls onDismiss. Apply sends the itemNr of whichever option is selected at that
    // moment.
    BottomSheet(
        title = title,
        description = text,
        modifier = modifier,
        onCancel = onDismiss,
        onApply = { onSelect(selected.value!!.itemNr) },
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Divider()

        Options(
            options,
            selected.value,
            { choice -> selected.value = choice },
            Modifier.weight(1f, fill = false),
        )

        Divider()
    }
}

/**
 * The first entry is built from fixed values. Each number from 2 up to numberOfChoices adds one
 * whose string is "12345" followed by that number, so 4 gives four entries. A count below 2 makes
 * the range empty and yields only the first entry.
 */
private fun createChoices(numberOfChoices: Int): List<MultipackChoice> {
    return buildList {
        add(MultipackChoice(1, "12345", false, 1))

        for (number in 2..numberOfChoices) {
            add(MultipackChoice(number, "12345$number", true, 1))
        }
    }
}

@Composable
private fun Modifier.verticalScrollBar(
    state: ScrollState,
    itemCount: Float,
    color: Color = LocalSelfscanColors.current.scrollbarColor,
    width: Dp = 4.dp,
): Modifier {
    // Draws the content first so the thumb lies on top of it, at the right edge and width pixels
    // wide. For example, with a height of 400 px and 10 items the thumb is 40 px. With maxValue
    // 600 the scale is (400 - 40) / 600 = 0.6, so a scroll value of 300 puts its top at 180 px and
    // the end of the scroll puts it at 360 px.
    val drawScrollBar = { contentDrawScope: ContentDrawScope ->
        contentDrawScope.drawContent()

        val scrollBarHeight = contentDrawScope.size.height / itemCount

        val scaleFactor = if (state.maxValue > 0) {
            (contentDrawScope.size.height - scrollBarHeight) / state.maxValue
        } else {
            // When nothing can scroll, maxValue is 0, so the scale is 0 and the thumb stays at the
            // top instead of dividing by zero.
            0f
        }

        val yPosition = state.value * scaleFactor

        contentDrawScope.drawRect(
            color = color,
            topLeft = Offset(contentDrawScope.size.width - with(contentDrawScope) { width.toPx() }, yPosition),
            size = Size(with(contentDrawScope) { width.toPx() }, scrollBarHeight),
        )
    }

    return this.drawWithContent(drawScrollBar)
}
