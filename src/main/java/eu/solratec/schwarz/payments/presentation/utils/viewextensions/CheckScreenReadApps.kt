/*
 * Reports whether touch exploration is enabled, which is the mode screen readers such as TalkBack
 * use.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.content.Context
import android.view.accessibility.AccessibilityManager

internal fun Context.isScreenReaderActive(): Boolean {
    // The !! throws if the system returns no accessibility service.
    val systemService = applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE)!!
    return (systemService as AccessibilityManager).isTouchExplorationEnabled
}
