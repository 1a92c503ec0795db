/*
 * Creates an AutoClearedValue bound to this fragment. It must be called on the main thread.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment

@MainThread
internal fun Fragment.autoCleared(): AutoClearedValue =
    AutoClearedValue(this)
