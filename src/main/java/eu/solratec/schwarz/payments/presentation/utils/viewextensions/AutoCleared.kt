/*
 * Creates an AutoClearedValue delegate bound to this fragment.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import androidx.fragment.app.Fragment

internal inline fun <reified T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
