/*
 * Shows a cart notification as a white rounded card over a FullscreenBlur backdrop.
 * NotificationDialog turns a CartDialog into an icon, title and body through getDialogData, then
 * hands them to NotificationDialogContent. NotificationDialogContent stacks the icon, a centered
 * title, a body capped at eight lines and a localized button. The one onHideDialog callback is
 * passed both to FullscreenBlur and to the button, so both places share the same dismiss action.
 * The previews render AgeRestriction, Secured and an overlong body.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles
import com.elviren.selfscan.shared.ui.common.clearClickable
import com.elviren.selfscan.shared.ui.common.components.FullscreenBlur
import com.elviren.selfscan.shared.ui.common.components.RectangleRoundedTextButton

/**
 * Preview of the AgeRestriction type; it relies on the default no-op dismiss.
 */
@Composable
@Preview(showBackground = true)
private fun AgeRestrictionNotificationDialogPreview() = NotificationDialog(AgeRestriction)

/**
 * The default empty onHideDialog lets callers such as the previews omit a dismiss action; in that
 * case the button does nothing.
 */
@Composable
fun NotificationDialog(type: CartDialog, onHideDialog: () -> Unit = {}) {
    // getDialogData is called again on every recomposition, since the result is not kept with
    // remember.
    val dialogData = type.getDialogData()
    NotificationDialogContent(
        icon = dialogData.icon,
        title = dialogData.title,
        body = dialogData.body,
        onHideDialog = onHideDialog,
    )
}

/**
 * Takes raw icon, title and body values, so any content can be shown, not only the content that a
 * CartDialog type supplies.
 */
@Composable
fun NotificationDialogContent(
    @DrawableRes icon: Int,
    title: String,
    body: String,
    onHideDialog: () -> Unit,
    modifier: Modifier = Modifier,
) {
    FullscreenBlur(
        onHideDialog,
        modifier,
    ) {
        // Modifier order matters here. Padding comes before clip and background, so the 24dp
        // margin stays outside the white area. Clip comes before background, so the white fill
        // gets rounded corners. The card also carries clearClickable with an empty handler.
        Box(
            modifier = Modifier
                .testTag("dialogContainer")
                .padding(horizontal = 24.dp)
                .clip(RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White)
                .clearClickable {
                },
            contentAlignment = Alignment.TopCenter,
        ) {
            // This 38dp inset adds to the card's 24dp outer margin, so text sits 62dp from each
            // screen edge.
            Column(
                modifier = Modifier.padding(horizontal = 38.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Vertical rhythm runs 52dp above the icon, then 24, 8 and 24 between items, and
                // 36dp below the button.
                Spacer(Modifier.height(52.dp))
                Image(
                    painter = painterResource(icon),
                    contentDescription = "Notification Icon",
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    text = title,
                    color = LocalSelfscanColors.current.primaryText,
                    textAlign = TextAlign.Center,
                    style = LocalSelfscanTextStyles.current.titleLarge,
                )
                Spacer(Modifier.height(8.dp))
                // Body text longer than eight lines is cut off with an ellipsis; the long-text
                // preview exercises this.
                Text(
                    text = body,
                    color = LocalSelfscanColors.current.primaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 8,
                    textAlign = TextAlign.Center,
                    style = LocalSelfscanTextStyles.current.bodyMedium,
                )
                Spacer(Modifier.height(24.dp))

                // The button label is the same localized string for every dialog type.
                val buttonText = localizedString(TranslatableString.CART_DIALOG_BUTTON)
                // The arguments are positional: label, click handler, modifier, three colors and a
                // text style. The test tag is "ageRestrictedButton" for every type, including
                // Secured.
                RectangleRoundedTextButton(
                    buttonText,
                    { onHideDialog() },
                    Modifier
                        .testTag("ageRestrictedButton")
                        .fillMaxWidth(),
                    LocalSelfscanColors.current.zalrelioPrimary,
                    LocalSelfscanColors.current.zalrelioPrimary,
                    LocalSelfscanColors.current.zalrelioSecondaryButton,
                    LocalSelfscanTextStyles.current.buttonText,
                )

                Spacer(Modifier.height(36.dp))
            }
        }
    }
}

/**
 * Preview of the Secured type with the default no-op dismiss.
 */
@Composable
@Preview(showBackground = true)
private fun SecuredDialogPreview() = NotificationDialog(Secured)

@Composable
@Preview(showBackground = true)
private fun VeryLongTextDialogPreview() {
    // Borrows only the AgeRestriction icon and bypasses getDialogData, so a fixed title and an
    // overlong body can test the eight-line ellipsis.
    val icon = AgeRestriction.getDialogData().icon
    NotificationDialogContent(icon, "Title", "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no.", {})
}
