/*
 * Holds one process-wide mutable flag that callers set and read directly.
 */
package com.zalrelio.crm.ui.join.promoteregistration

object CouponsSetup {
    var navigateToHome = false
}
