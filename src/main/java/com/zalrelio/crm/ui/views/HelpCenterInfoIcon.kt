/*
 * A composable drawing a 22dp round info icon, tinted with a grey colour resource.
 */
package com.zalrelio.crm.ui.views

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zalrelio.crm.R

@Composable
fun HelpCenterInfoIcon() {
    // The localized content description is what screen readers announce for the icon.
    Icon(
        painter = painterResource(R.drawable.ic_round_info),
        contentDescription = stringResource(R.string.information),
        modifier = Modifier.size(22.dp),
        tint = colorResource(R.color.success_grey)
    )
}
