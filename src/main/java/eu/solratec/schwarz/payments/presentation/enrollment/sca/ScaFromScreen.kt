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

/** The screen an SCA info sheet is opened from, under the name its trackers and web views use. */
typealias FromScreen = ScaFromScreen
