/*
 * Renders one tappable action as a 20 dp black-tinted icon above a 10 sp caption, both centred
 * horizontally in a column.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.zalrelio.R

@Composable
fun ModificationView(
    icon: Int,
    text: String,
    onClick: () -> Unit
) {
    // wrapContentSize keeps the clickable area no larger than the icon plus caption, so taps
    // outside them do not call onClick.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(id = R.color.black)
        )
        Text(
            text = text,
            fontSize = 10.sp,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}
