/*
 * Shows a toolbar overflow icon button whose suspending click handler runs in a coroutine scope
 * tied to the composition, plus a preview with a no-op handler.
 */
package com.zalrelio.uicore.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.zalrelio.uicore.R
import kotlinx.coroutines.launch

@Composable
fun MoreIcon(onClick: suspend () -> Unit, @DrawableRes drawableRes: Int = R.drawable.ic_more) {
    // The scope is remembered across recompositions and cancelled when MoreIcon leaves the
    // composition, which also cancels any click handler still running.
    val coroutineScope = rememberCoroutineScope()

    // Each click launches a new coroutine, so rapid clicks can run the handler concurrently.
    IconButton(onClick = { coroutineScope.launch { onClick() } }) {
        Icon(
            painterResource(drawableRes),
            stringResource(R.string.digital_receipt_more),
            modifier = Modifier
                .testTag("more_icon")
        )
    }
}

@Composable
@Preview(showBackground = true)
fun MoreIconComposable() {
    MoreIcon(onClick = {})
}
