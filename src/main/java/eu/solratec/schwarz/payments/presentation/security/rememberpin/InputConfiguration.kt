package eu.solratec.schwarz.payments.presentation.security.rememberpin

/**
 * Class that stores the input configuration for each payment type.
 *
 * @param inputCount The number of inputs to show.
 * @param hintValues The hint values to show on the input.
 * @param inputType The inputType to use.
 * @param splitValue The value to split the input by.
 * */
internal data class InputConfiguration(
    val inputCount: Int,
    val hintValues: String,
    val inputType: Int,
    val splitValue: String,
)
