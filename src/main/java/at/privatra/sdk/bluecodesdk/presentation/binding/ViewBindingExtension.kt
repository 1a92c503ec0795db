/*
 * Gives a Fragment a delegated property that is built lazily on first read and cleared when the
 * fragment's view lifecycle is destroyed, so the first read after the view is recreated calls
 * initialise again.
 */
package at.privatra.sdk.bluecodesdk.presentation.binding

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

inline fun <T : Any> Fragment.viewLifecycleLazy(
    noinline onViewDestroyed: (() -> Unit)? = null,
    crossinline initialise: () -> T
): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T>,
    DefaultLifecycleObserver {
    private var lifecycleOwner: LifecycleOwner? = null
    private var cachedValue: T? = null

    init {
        // Moves this observer from the previous view owner to the new one, so only the current
        // view's destroy clears the value.
        viewLifecycleOwnerLiveData.observe(this@viewLifecycleLazy) { owner ->
            lifecycleOwner?.lifecycle?.removeObserver(this)
            owner.lifecycle.addObserver(this)
            lifecycleOwner = owner
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        onViewDestroyed?.invoke()
        // Runs the hook before clearing, so it can still use the old value.
        cachedValue = null
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return cachedValue ?: initialise().also { cachedValue = it }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}
