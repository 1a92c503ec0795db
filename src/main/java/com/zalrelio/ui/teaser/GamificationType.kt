/*
 * A closed set of gamification kinds, where only DISNEY carries data: a status whose isActive
 * extension checks for Active.
 */
package com.zalrelio.ui.teaser

sealed class GamificationType {
    data object WOF : GamificationType()
    data object DS : GamificationType()
    data object QUALIFIO : GamificationType()
    data class DISNEY(val status: Status) : GamificationType() {
        enum class Status {
            Active,
            Pending;

            companion object {
                fun Status.isActive(): Boolean = this == Active
            }
        }
    }
}
