/*
 * Renders a fixed placeholder label, "Bottom Bar Content", in a column aligned to its top start
 * corner; it takes no parameters and holds no state.
 */
package com.zalrelio.privatra.ui.profile.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun BottomBarContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = "Bottom Bar Content")
    }
}
