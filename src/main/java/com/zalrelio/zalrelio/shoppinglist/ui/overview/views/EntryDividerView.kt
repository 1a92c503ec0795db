/*
 * Emits a spacer, a grey 1 dp divider and a second spacer into the caller's layout, so in a Column
 * the line gets 10 dp above and 12 dp below.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.zalrelio.zalrelio.R

@Composable
fun EntryDividerView() {
    Spacer(modifier = Modifier.size(10.dp))
    // Full width unless the caller constrains it.
    Divider(
        color = colorResource(id = R.color.kis_divider_grey),
        thickness = 1.dp
    )
    Spacer(modifier = Modifier.size(12.dp))
}
