/*
 * Shows an indeterminate circular progress spinner centered in a box sized and placed by the
 * caller's modifier.
 */
package com.elviren.selfscan.shared.ui.common.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // Appends the loading test tag to the caller's modifier so UI tests can locate the box.
    Box(
        modifier = modifier.testTag("loading"),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

@Preview
@Composable
private fun LoadingIndicatorPreview() {
    LoadingIndicator()
}
