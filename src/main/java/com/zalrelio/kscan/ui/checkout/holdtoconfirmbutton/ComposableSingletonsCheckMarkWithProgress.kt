/*
 * Holds a shared row-scoped composable that draws the simple checkmark drawable tinted dark grey.
 * Being a top-level value, every caller reuses the same lambda instance.
 */
package com.zalrelio.kscan.ui.checkout.holdtoconfirmbutton

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.zalrelio.kscan.R

internal val checkMarkIcon: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_checkmark_simple),
        contentDescription = "checkmark icon",
        tint = colorResource(id = R.color.kis_secondary_dark_grey)
    )
}
