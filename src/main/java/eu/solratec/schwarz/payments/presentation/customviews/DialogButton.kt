/*
 * Describes a dialog button by name, positive or negative role, and click callback.
 */
package eu.solratec.schwarz.payments.presentation.customviews

class DialogButton(val name: String, val type: ButtonType, val onClickListener: () -> Unit) {

    enum class ButtonType {
        POSITIVE,
        NEGATIVE
    }
}
