/*
 * Provides a fragment property delegate that keeps a value only while the fragment's current view
 * exists. The delegate watches the fragment's stream of view lifecycle owners and moves its
 * observer to each new view lifecycle. When that lifecycle reaches ON_DESTROY, the stored value is
 * dropped.
 */
package com.zalrelio.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private class ViewLifecycleDelegate<T : Any>(
    private val fragment: Fragment
) : ReadWriteProperty<Fragment, T?>, LifecycleObserver {

    private var viewLifecycleOwner: LifecycleOwner? = null

    private var binding: T? = null

    init {
        // Re-attach to each new view lifecycle so the binding is cleared when the view is destroyed
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner: LifecycleOwner ->
            viewLifecycleOwner?.lifecycle?.removeObserver(this)
            // The observer was first removed from the previous owner, so only the current view's
            // lifecycle reaches this delegate.
            owner.lifecycle.addObserver(this@ViewLifecycleDelegate)
            viewLifecycleOwner = owner
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // After this, reads return null until setValue stores a value again for the next view.
        binding = null
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = binding

    override fun setValue(
        thisRef: Fragment,
        property: KProperty<*>,
        value: T?
    ) {
        binding = value
    }
}

fun <T : Any> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T?> =
    ViewLifecycleDelegate(this)
