/*
 * Wraps the Material 3 horizontal divider so its line color comes from the app's selfscan color
 * scheme, with a preview showing it between two text lines.
 */
package com.elviren.selfscan.shared.ui.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors

@Composable
fun Divider(
    modifier: Modifier = Modifier,
) {
    HorizontalDivider(
        modifier = modifier,
        color = LocalSelfscanColors.current.dividerColor
    )
}

@Preview(showBackground = true)
@Composable
private fun DividerPreview() {
    Column (
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text("123")
        Divider()
        Text("456")
    }
}
