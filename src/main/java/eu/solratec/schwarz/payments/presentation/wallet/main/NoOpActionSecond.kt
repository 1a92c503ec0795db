/*
 * Another singleton no-op `() -> Unit`, a separate instance, so it never equals `NoOpActionFirst`.
 */
package eu.solratec.schwarz.payments.presentation.wallet.main

internal object NoOpActionSecond : () -> Unit {
    override fun invoke() {}
}
