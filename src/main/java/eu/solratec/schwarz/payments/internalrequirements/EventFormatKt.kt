/*
 * Renders key-value pairs as text with one "key : value" line per pair, each ending in a line
 * break, so no pairs give an empty string.
 */
package eu.solratec.schwarz.payments.internalrequirements

fun format(vararg eventValues: Pair<*, *>) = eventValues.formatValues()

private fun Array<out Pair<*, *>>.formatValues() =
    buildString {
        this@formatValues.forEach {
            val (key, value) = it
            append("$key : $value")
            appendLine()
        }
    }
