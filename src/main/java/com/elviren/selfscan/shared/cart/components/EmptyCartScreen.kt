/*
 * Shows the cart's empty state as a vertically and horizontally centered column: an illustration,
 * a localized title, a localized body text, and a link-style text that runs the caller's onClick
 * when tapped. The drawable, text styles and colors all come from composition locals, so the
 * screen's look follows whatever the surrounding composition provides.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles
import com.elviren.selfscan.shared.ui.common.drawables.ExchangeableDrawable
import com.elviren.selfscan.shared.ui.common.drawables.LocalDrawables

/**
 * The image is sized to a fixed 180dp and has a null content description, so accessibility
 * services treat it as decorative.
 */
@Composable
private fun EmptyCartImage(modifier: Modifier = Modifier) {
    Image(
        modifier = modifier.size(180.dp),
        painter = painterResource(LocalDrawables.current[ExchangeableDrawable.CART_EMPTY_SCREEN_BACKGROUND]),
        contentDescription = null
    )
}

/**
 * The onClick default is a no-op, so the bottom text stays clickable but does nothing unless the
 * caller passes a handler. The "emptyState" test tag lets UI tests locate the whole column.
 */
@Composable
fun EmptyCartScreen(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp, vertical = 0.dp)
            .testTag("emptyState"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
            EmptyCartImage()
            Text(
                text = localizedString(TranslatableString.CART_EMPTY_TITLE),
                modifier = Modifier.padding(bottom = 6.dp),
                style = LocalSelfscanTextStyles.current.titleMedium,
                color = LocalSelfscanColors.current.primaryText,
                textAlign = TextAlign.Center,
            )
            Text(
                text = localizedString(TranslatableString.CART_EMPTY_BODY),
                style = LocalSelfscanTextStyles.current.bodyMedium,
                color = LocalSelfscanColors.current.primaryText,
                textAlign = TextAlign.Center
            )
            // This gap sets the actionable text apart from the descriptive body text above it.
            Spacer(modifier = Modifier.height(16.dp))
            // This is the only clickable element, and it uses the accent color instead of the
            // primary text color, which marks it as an action.
            Text(
                modifier = Modifier.clickable { onClick() },
                text = localizedString(TranslatableString.CART_EMPTY_BODY_ONBOARDING_BUTTON),
                style = LocalSelfscanTextStyles.current.bodyMedium,
                color = LocalSelfscanColors.current.zalrelioPrimary,
                textAlign = TextAlign.Center,
            )
    }
}

/**
 * The preview renders with all defaults, including the no-op click handler.
 */
@Preview(showBackground = true)
@Composable
private fun EmptyScreenPreview() {
    EmptyCartScreen()
}
