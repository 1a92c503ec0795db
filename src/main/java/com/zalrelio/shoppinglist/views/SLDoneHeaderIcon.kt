/*
 * Draws a red-tinted basket-delete icon, with a content description that accessibility services
 * announce as the button for deleting all done items.
 */
package com.zalrelio.shoppinglist.views

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zalrelio.shoppinglist.R

@Composable
internal fun SLDoneHeaderIcon() {
    // The icon has no click handler, so any tap behavior must come from the caller.
    Icon(
        painter = painterResource(
            id = R.drawable.ic_delete_basket
        ),
        contentDescription = stringResource(R.string.accessibility_delete_all_done_button),
        tint = colorResource(R.color.kis_red),
    )
}
