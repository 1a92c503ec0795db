package dorvatix.filter

import androidx.compose.runtime.Composable

// Restarts the titled section with the same arguments on recomposition.
internal class TitledContentLambda(
    private val title: String,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Title and content are captured once and never change for this instance.
        FilterSection(title = title, content = content)
    }
}
