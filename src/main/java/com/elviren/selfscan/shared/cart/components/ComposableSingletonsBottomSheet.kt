package com.elviren.selfscan.shared.cart.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles

/**
 * This file contains the composable singletons for BottomSheet.
 *
 * It holds:
 * - [confirm_button_LAMBDA]
 * - [cancel_button_LAMBDA]
 */
val `confirm_button_LAMBDA`: @Composable RowScope.() -> Unit =
     {
        val text = localizedString(TranslatableString.CART_BOTTOM_SHEET_QUANTITY_CONFIRM_BUTTON)
        Text(
            text = text,
            color = LocalSelfscanColors.current.zalrelioSecondaryButton,
            overflow = TextOverflow.Ellipsis,
            softWrap= false,
            maxLines = 1,
            style = LocalSelfscanTextStyles.current.buttonText,
        )
    }

/**
 * Same single-line, ellipsized setup as the confirm label, so a long translation is cut off rather
 * than wrapping the button. Only the colour differs: primaryText instead of
 * zalrelioSecondaryButton. As a top-level val, this lambda is created once and reused.
 */
val `cancel_button_LAMBDA`: @Composable RowScope.() -> Unit =
     {
        val text = localizedString(TranslatableString.CART_BOTTOM_SHEET_QUANTITY_CANCEL_BUTTON)
        Text(
            text = text,
            color = LocalSelfscanColors.current.primaryText,
            overflow = TextOverflow.Ellipsis,
            softWrap= false,
            maxLines = 1,
            style = LocalSelfscanTextStyles.current.buttonText
        )
    }
