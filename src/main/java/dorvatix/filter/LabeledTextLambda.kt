package dorvatix.filter

import androidx.compose.runtime.Composable

/**
 * Short Description:
 *     Lambda replacement for [FilterSection] that adds a section header.
 *
 * Description:
 *     Wraps the provided [content] composable inside a [FilterSection]
 *     headed by [text]. The content is the composable tree that will be
 *     rendered inside the section.
 *
 * @param text    The header text for the section.
 * @param content Composable content to render inside the section.
 */
internal class LabeledTextLambda(
    private val text: String,
    private val content: @Composable () -> Unit
) {

    /**
     * Operation: invoke
     *
     * Short Description:
     *     Renders the labeled filter section.
     *
     * Description:
     *     Composes a [FilterSection] with the provided [text] header
     *     and [content] body.
     */
    @Composable
    operator fun invoke() {
        // The header text and body are captured at construction and passed through unchanged. The
        // section decides the layout, so this class only pairs a title with its content.
        FilterSection(
            sectionTitle = text,
            content = content
        )
    }
}
