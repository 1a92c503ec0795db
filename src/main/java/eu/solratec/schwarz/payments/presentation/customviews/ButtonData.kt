/*
 * Pairs a button label with a click callback receiving an optional argument.
 */
package eu.solratec.schwarz.payments.presentation.customviews

data class ButtonData(val text: String, val onClickAction: (Any?) -> Unit)
