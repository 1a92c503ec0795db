package dorvatix.state

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/**
 * Retrieves a [LifecycleCoroutineScope] for a fragment's view
 * lifecycle.
 *
 * @return The scope for a fragment's view lifecycle, or `null`
 * if the fragment has no view.
 */
fun Fragment.viewLifecycleScope() =
    if (view == null) null else viewLifecycleOwner.lifecycleScope
