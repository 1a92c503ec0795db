/*
 * A prompt is either hidden or shown with three texts and an Int image.
 */
package dorvatix.chargecancelled

internal sealed class PromptState {
    object Hidden : PromptState()
    data class Data(
        val title: String,
        val description: String,
        val buttonText: String,
        val image: Int
    ) : PromptState()
}
