/*
 * Two authentication kinds, picked by wrapping index.
 */
package eu.solratec.schwarz.payments.presentation.enrollment

enum class AuthType {
    SCA, Enrollment;

    companion object {
        /**
         * Index 3 gives Enrollment.
         */
        fun fromIndex(index : Int) = entries[index % entries.size]
    }
}
