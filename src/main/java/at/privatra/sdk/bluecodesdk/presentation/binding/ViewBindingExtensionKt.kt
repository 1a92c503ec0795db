/*
 * Caches a fragment property value that is built on first read and dropped when the fragment's
 * view lifecycle ends. The delegate follows the fragment's view-lifecycle-owner LiveData and moves
 * its observer to each new view owner. On destroy it runs the optional callback and then clears
 * the cache, so the next read calls initialise again for the new view.
 */
package at.privatra.sdk.bluecodesdk.presentation.binding

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Lazily initialised value that is cleared when the fragment's view lifecycle is destroyed.
 */
fun <T> Fragment.viewLifecycleLazy(
    destroyCallback: (() -> Unit)? = null,
    initialise: () -> T
): ReadWriteProperty<Fragment, T> {
    return ViewLifecycleLazy(this, destroyCallback, initialise)
}

private class ViewLifecycleLazy<T>(
    fragment: Fragment,
    private val destroyCallback: (() -> Unit)?,
    private val initialise: () -> T
) : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {

    /**
     * Null means not built yet, so a null returned by initialise is not cached and is rebuilt on
     * every read.
     */
    private var value: Any? = null

    private var owner: LifecycleOwner? = null

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            onOwnerChanged(it)
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val lvalue = value
        return if (lvalue != null) {
            @Suppress("UNCHECKED_CAST")
            lvalue as T
        } else {
            initialise().also {
                value = it
            }
        }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }

    private fun onOwnerChanged(owner: LifecycleOwner) {
        // Only the current view owner stays observed, so each view's destroy clears the value
        // once.
        this.owner?.lifecycle?.removeObserver(this)
        owner.lifecycle.addObserver(this)

        this.owner = owner
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroyCallback?.invoke()
        value = null
    }

}
