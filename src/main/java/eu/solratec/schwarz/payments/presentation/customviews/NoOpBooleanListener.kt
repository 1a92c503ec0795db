/*
 * Singleton Boolean callback that accepts any value and ignores it, having no side effects.
 */
package eu.solratec.schwarz.payments.presentation.customviews

object NoOpBooleanListener : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onValueChanged(value)
    }

    private fun onValueChanged(value: Boolean) {}
}
