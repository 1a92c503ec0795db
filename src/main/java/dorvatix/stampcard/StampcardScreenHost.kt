/*
 * Builds the stamp card screen as a Scaffold tagged for UI tests. Its top bar and body come from
 * lambda factories that are given the same data.
 */
package dorvatix.stampcard

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun StampcardScreen(data : StampcardData, onUrlClick : UrlClickHandler) {

    Scaffold(

        modifier = Modifier.testTag("emobility_stampcard_screen"),

        topBar = {
            StampcardTopBarLambda(data)()
        },

        content = {
            StampcardContentLambda(data, onUrlClick)(it)
        },
    )
}
