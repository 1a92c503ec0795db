/*
 * Creates a FragmentViewBindingDelegate from this fragment and a factory that turns a View into
 * the binding type.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T
): FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(this, viewBindingFactory)
