/*
 * Shows the delete-basket icon tinted red, with its accessibility description taken from a string
 * resource.
 */
package com.zalrelio.shoppinglist.views

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.zalrelio.shoppinglist.R

@Composable
fun SLDoneHeaderViewIcon() {
    // Icon itself has no click handling, so any tap action has to come from the caller.
    Icon(
        painter = painterResource(id = R.drawable.ic_delete_basket),
        contentDescription = stringResource(id = R.string.accessibility_delete_all_done_button),
        tint = colorResource(id = R.color.kis_red)
    )
}
