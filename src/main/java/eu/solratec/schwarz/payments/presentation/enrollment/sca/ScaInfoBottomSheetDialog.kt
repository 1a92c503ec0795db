/*
 * Shows an explanation of strong customer authentication inside a bottom sheet: a drag handle, a
 * title bar with a close action, two numbered steps, a paragraph, a lock-shield note and a
 * full-width confirm button. All visible text is looked up through getString, and most of it goes
 * through toAnnotatedString so it can carry inline styling. The caller's onClose lambda is passed
 * to both the title bar's navigation click and the confirm button, so both controls dismiss
 * through the same path. The header stays fixed while the content below it scrolls.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.sca

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.domain.utils.toAnnotatedString
import eu.solratec.schwarz.payments.presentation.composables.FullContainedButton
import eu.solratec.schwarz.payments.presentation.composables.BottomSheetTopBar
import eu.solratec.schwarz.payments.presentation.composables.bodySmallSemiBoldStyle
import eu.solratec.schwarz.payments.presentation.composables.bodyStyle
import eu.solratec.schwarz.payments.presentation.composables.dividerColor
import eu.solratec.schwarz.payments.presentation.composables.literals.getString
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

/**
 * Holds no state of its own apart from the remembered scroll position, so dismissal is left
 * entirely to the caller through onClose.
 */
@Composable
fun ScaInfoBottomSheetDialog(onClose: () -> Unit) {
    // The nested-scroll interop connection passes scroll events from the inner scrolling column to
    // a View-based host, so scrolling the content can work together with the sheet's own drag
    // gesture. Only the top corners are rounded because the sheet's bottom edge meets the screen
    // edge.
    Surface(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        shape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        color = Color.White,
    ) {
        // Read once and used for two things: the title bar colour and the grey of the small lock
        // note.
        val theme = ThemeManagerCompose.getColors()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // The divider is sized to a 32 by 5 dp bar, centred and clipped to a pill shape, so it
            // serves as the sheet's drag handle rather than a full-width line.
            Divider(
                modifier = Modifier
                    .size(32.dp, 5.dp)
                    .align(Alignment.CenterHorizontally)
                    .clip(RoundedCornerShape(45.dp))
                    .fillMaxWidth(),
                color = dividerColor()
            )
            BottomSheetTopBar(
                getString("schwarzpay_scabottomsheet_title"),
                theme.colorPrimary,
                onNavigationClick = onClose
            )
            Spacer(modifier = Modifier.height(16.dp))
            // weight with fill = false lets this column use only the height its content needs, up
            // to whatever space remains below the header. When the content is taller than that, it
            // scrolls here instead of pushing the title bar out of view.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(weight = 1f, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The number and the item text are separate Text elements, so wrapped lines of the
                // item stay aligned under the text and not under the number.
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        "1.",
                        modifier = Modifier.padding(start = 8.dp),
                        textAlign = TextAlign.Start,
                        style = bodyStyle()
                    )
                    Text(
                        text = getString("schwarzpay_scabottomsheet_listitem1").toAnnotatedString(),
                        modifier = Modifier.padding(start = 8.dp),
                        textAlign = TextAlign.Start,
                        style = bodyStyle()
                    )
                }
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        "2.",
                        modifier = Modifier.padding(start = 8.dp),
                        textAlign = TextAlign.Start,
                        style = bodyStyle()
                    )
                    Text(
                        text = getString("schwarzpay_scabottomsheet_listitem2").toAnnotatedString(),
                        modifier = Modifier.padding(start = 6.dp),
                        textAlign = TextAlign.Start,
                        style = bodyStyle()
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = getString("schwarzpay_scabottomsheet_text").toAnnotatedString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textAlign = TextAlign.Start,
                    style = bodyStyle()
                )
                Spacer(modifier = Modifier.height(24.dp))
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The icon is top-aligned with the first line of the note beside it.
                    Image(
                        painter = painterResource(id = R.drawable.ic_lock_shield),
                        contentDescription = "Lock shield"
                    )
                    // Because an explicit fontWeight argument takes precedence over the style's
                    // weight, this note renders at normal weight while keeping the size and colour
                    // from bodySmallSemiBoldStyle. Unlike the other texts, it is shown as a plain
                    // string.
                    Text(
                        getString("schwarzpay_scabottomsheet_smalltext"),
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .fillMaxWidth(),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        style = bodySmallSemiBoldStyle(theme.greyDark)
                    )
                }
                Spacer(modifier = Modifier.height(40.dp))
                // The test tag lets UI tests find this button. Tapping it calls the same onClose
                // as the title bar.
                FullContainedButton(
                    onClickAction = onClose,
                    text = getString("schwarzpay_scabottomsheet_positivebutton"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp
                        )
                        .testTag(tag = "sca_button"),
                    textModifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = 8.dp
                        ),
                )
                // This spacer sits inside the scrolling column, so the bottom gap scrolls together
                // with the button.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
