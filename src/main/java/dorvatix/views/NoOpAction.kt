/*
 * A shared callback that does nothing, serving as the default click action.
 */
package dorvatix.views

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
