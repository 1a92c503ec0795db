/*
 * Lists two web processes. fromOrdinal wraps out-of-range values, so 3 gives Enrollment.
 */
package eu.solratec.schwarz.payments.presentation.enrollment

enum class WebProcess {
    SCA,
    Enrollment,
    ;

    companion object {
        fun fromOrdinal(ordinal: Int): WebProcess =
            entries[ordinal % entries.size]
    }
}
