/*
 * A single mutable flag shared process-wide through a Kotlin object; it starts false.
 */
package com.zalrelio.common.facade.privatra

object PrivaTraRegistrationStateTrackingInfo {
    var registrationStarted: Boolean = false
}
