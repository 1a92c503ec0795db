/*
 * Draws a full-width, 1 dp grey horizontal divider, and adds a preview entry point so the IDE can
 * render it.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.views.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.crm.R

@Preview
@Composable
fun DividerLinePreview(
){
    DividerLineView()
}

@Composable
fun DividerLineView() {
    // The modifier height and the divider thickness are both 1 dp, so the line fills its whole
    // slot.
    TabRowDefaults.Divider(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
        thickness = 1.dp,
        color = colorResource(id = R.color.kis_lighter_grey)
    )
}
