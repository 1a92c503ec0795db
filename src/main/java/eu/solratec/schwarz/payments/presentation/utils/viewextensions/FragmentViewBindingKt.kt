/*
 * Creates a ViewBindingProperty for this fragment that builds its binding from a View with the
 * given factory.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.view.View
import androidx.fragment.app.Fragment

internal fun <T> Fragment.viewBinding(
    viewBindingFactory: (View) -> T
) =
    ViewBindingProperty(this, viewBindingFactory)
