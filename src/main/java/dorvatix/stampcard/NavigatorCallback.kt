/*
 * A no-argument callable that makes the view model's navigator go back.
 */
package dorvatix.stampcard

class NavigatorCallback(
    private val viewModel: StampcardViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.navigator.goBack()
    }
}
