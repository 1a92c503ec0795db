package com.elviren.selfscan.shared.cart.components.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles

/**
 * The getter builds a fresh lambda on each read. One line with an ellipsis keeps long translations
 * from making the cancel button taller.
 */
private val cancelButtonContent: @Composable RowScope.() -> Unit 
get() = {
    Text(
        text = localizedString(TranslatableString.CART_ONBOARDING_DIALOG_CANCEL_BUTTON),
        style = LocalSelfscanTextStyles.current.buttonText,
        overflow = TextOverflow.Ellipsis,
        color = LocalSelfscanColors.current.zalrelioSecondaryButton,
        maxLines = 1,
    )
}
