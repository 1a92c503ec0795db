/*
 * Callable holder that forwards its stamp card state and click handler to StampcardContent.
 */
package dorvatix.stampcard

import androidx.compose.runtime.Composable

class StampcardScreenRecomposer(
    private val state: StampcardData,
    private val content: UrlClickHandler
)  {

    @Composable
    operator fun invoke() {
        StampcardContent(state, content)
    }


}
