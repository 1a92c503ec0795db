package dorvatix.state

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A read-only property which provides a property in a [Fragment]
 * with the current [ViewBinding] of that [Fragment].
 *
 * This class will also observe the [Fragment]'s lifecycle so that
 * when the [Fragment]'s view is destroyed the view binding also
 * gets destroyed.
 *
 * @property fragment The [Fragment] which contains the view
 * binding.
 * @property viewBindingFactory A function that creates the current
 * view binding for [fragment].
 * @constructor
 */
@Suppress("unused")
class FragmentViewBindingProperty(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> ViewBinding
) : ReadOnlyProperty<Fragment, ViewBinding> {

    /**
     * Cached binding, cleared on view destroy by BindingClearObserver; reads after that build a
     * fresh one.
     */
    var binding: ViewBinding? = null

    init {
        // When Fragment gets created view lifecycle owner livedata starts observing
        // BindingClearObserver for any lifecycle owners available
        // BindingClearObserver then observes for any lifecycle changes on active lifecycle owner.
        // ON_DESTROY of the viewLifecycleOwner of Fragment -> binding is de-referenced from delegate
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Each new view lifecycle owner gets its own clear observer, so every view
                // recreation clears the cached binding when that view is destroyed.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(
                        BindingClearObserver(this@FragmentViewBindingProperty)
                    )
                }
            }
        })
    }

    /**
     * Gets the current view binding provided for [fragment]
     * to be used in another (outside the Fragment's class)
     * property declaration.
     *
     * @throws IllegalStateException If this property is used when
     * the [fragment]'s view lifecycle is destroyed.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewBinding {
        // Returns the cached binding so the factory runs at most once per view.
        binding?.also { return it }

        // viewLifecycleOwner itself throws when the fragment has no view, so this check runs only
        // while a view exists.
        if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED))
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")

        // requireView throws if the view is not yet created or was already destroyed.
        val binding = viewBindingFactory(thisRef.requireView())
        this.binding = binding
        return binding
    }
}
