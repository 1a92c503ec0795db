/*
 * Destructures a Pair into a two-argument inline block call.
 */
package eu.solratec.schwarz.payments.domain.utils

internal inline fun <A, B> Pair<A, B>.withPair(block: (A, B) -> Unit) {
    block(first, second)
}
