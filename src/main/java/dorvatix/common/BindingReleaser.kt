/*
 * Clears a binding property's cached binding when the observed lifecycle is destroyed.
 */
package dorvatix.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class BindingReleaser(val property: FragmentViewBindingProperty<*>) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        property.binding = null
    }
}
