/*
 * Reports whether touch exploration is on, as it is while a screen reader runs, using the
 * application-wide accessibility manager.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.content.Context
import android.view.accessibility.AccessibilityManager

internal fun Context.isTouchExplorationActive(): Boolean =
    (applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE)!! as AccessibilityManager).isTouchExplorationEnabled
