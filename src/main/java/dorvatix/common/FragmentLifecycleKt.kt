/*
 * Gives the fragment's view-lifecycle coroutine scope, or null while the fragment has no view.
 */
package dorvatix.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

internal val Fragment.getViewLifecycleScope: LifecycleCoroutineScope?
    get() = view?.let { viewLifecycleOwner.lifecycleScope }
