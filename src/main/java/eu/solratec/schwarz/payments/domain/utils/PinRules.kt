package eu.solratec.schwarz.payments.domain.utils

/**
 * Strength rules of a new PIN: a PIN is refused when it is sequential, repeating or common.
 */

/**
 * Every digit is one above (or every digit one below) the one before it, e.g. 1234, 6543, 0123.
 */
internal fun isSequential(pin: String): Boolean {
    if (pin.length < 2 || !pin.all { it.isDigit() }) return false
    val steps = pin.zipWithNext { a, b -> b - a }.distinct()
    return steps == listOf(1) || steps == listOf(-1)
}

/**
 * One digit repeated, e.g. 1111, or one pair of digits repeated, e.g. 1212.
 */
internal fun isRepeating(pin: String): Boolean {
    if (pin.isEmpty()) return false
    if (pin.all { it == pin[0] }) return true
    return pin.length % 2 == 0 && pin.length >= 4 && pin.chunked(2).distinct().size == 1
}

/**
 * One of the PINs people choose most often (dates of a year, keypad columns, mirrored pairs).
 */
internal fun isCommon(pin: String): Boolean =
    pin in COMMON_PINS || (pin.length == 4 && pin.startsWith("19")) || (pin.length == 4 && pin.startsWith("20") && pin[2] in "0123")

private val COMMON_PINS = setOf("2580", "0852", "1004", "1122", "1313", "6969", "4321", "1010", "0007", "2468", "1357")
