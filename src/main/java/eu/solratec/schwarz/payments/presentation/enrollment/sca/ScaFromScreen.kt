package eu.solratec.schwarz.payments.presentation.enrollment.sca

/**
 * Identifies which of the SCA entry points is launching SCA.
 */
enum class ScaFromScreen {
    EnrollmentSca,
    QrSca,
    PreAuthSca;

    companion object {
        /**
         * Wraps with modulo, so 4 maps back to EnrollmentSca; a negative index still throws.
         */
        fun fromIndex(index: Int): ScaFromScreen = entries[index % entries.size]
    }
}
