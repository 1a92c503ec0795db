package dorvatix.state

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle observer which clears the field containing a
 * view binding.
 *
 * @property delegate The [FragmentViewBindingProperty]
 * delegate which provides the binding.
 */
class BindingClearObserver(
    private val delegate: FragmentViewBindingProperty
) : DefaultLifecycleObserver {
    /**
     * Sets the field which contains the view binding to `null`.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Dropping the reference lets the next access rebuild the binding against the new view
        // instead of holding the destroyed one.
        delegate.binding = null
    }
}
