/*
 * Holds a value for a fragment only while the fragment's current view exists. The value is cleared
 * when that view's lifecycle is destroyed.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    init {
        // Registered at construction; the view lifecycle is only observed once the fragment
        // reaches onCreate.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Each new view lifecycle gets its own observer, so the value is cleared again
                // after every view is destroyed.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    // Clear the stored value once the fragment's view is destroyed
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            value = null
                        }
                    })
                }
            }
        })
    }

    /**
     * Throws if the value is read before it is set or after the view has been destroyed; it must
     * be set again for each new view.
     */
    override operator fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )

    override operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
