/*
 * Singleton `() -> Unit` callback whose `invoke` does nothing and returns `Unit` at once.
 */
package eu.solratec.schwarz.payments.presentation.wallet.main

internal object NoOpActionFirst : () -> Unit {
    override fun invoke() {}
}
