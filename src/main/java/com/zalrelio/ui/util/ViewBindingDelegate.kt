/*
 * Provides ViewBinding property delegates for fragments, dialog fragments and activities. Dialog
 * fragments and activities get a plain lazy binding built from their layout inflater and kept for
 * the owner's whole life. Fragments get FragmentBindingProperty, which caches a binding made from
 * the fragment's view. It clears that cache whenever the current view lifecycle is destroyed, so a
 * recreated view gets a fresh binding.
 */
package com.zalrelio.ui.util

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Meant for use as a property delegate; it must be created before the fragment reaches onCreate so
 * the lifecycle observer can start watching view lifecycles.
 */
fun <T: ViewBinding> Fragment.viewBinding(factory: (View) -> T): ReadOnlyProperty<Fragment, T> {
    return FragmentBindingProperty(this, factory)
}

fun <T> androidx.fragment.app.DialogFragment.viewBinding(
    factory: (LayoutInflater) -> T
): Lazy<T> {
    // NONE skips synchronization because the binding is only read on the main thread; the first
    // read inflates, and later reads return the same instance.
    return lazy(mode = LazyThreadSafetyMode.NONE) { factory(layoutInflater) }
}

fun <T> AppCompatActivity.viewBinding(factory: (LayoutInflater) -> T): Lazy<T> {
    return lazy(mode = LazyThreadSafetyMode.NONE) { factory(layoutInflater) }
}

/**
 * Holds at most one binding per fragment view, released when that view is destroyed.
 */
private class FragmentBindingProperty<T: ViewBinding>(
    private val fragment: Fragment,
    private val factory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    /**
     * Null both before the first read and after each view destruction.
     */
    private var binding: T? = null

    init {
        // The outer observer follows the fragment's own lifecycle and exists only to start and
        // stop watching viewLifecycleOwnerLiveData.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            val viewLifecycleOwnerLiveDataObserver =
                Observer<LifecycleOwner?> {
                    // The LiveData emits null when the view is torn down; there is nothing to hook
                    // in that case.
                    val viewLifecycleOwner = it ?: return@Observer

                    // Each new view lifecycle gets its own destroy hook, so onDestroyView clears
                    // the binding made for that view.
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever is used because the fragment's view lifecycle does not exist yet
                // to scope the observer.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Stops the forever observer so it does not outlive the fragment.
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val binding = binding
        if (binding != null) {
            return binding
        }

        // requireView throws if read before onCreateView returns or after onDestroyView.
        val newBinding = factory(fragment.requireView())
        // Only cache the binding while the view lifecycle is still alive
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // Only DESTROYED ranks below INITIALIZED, so this caches in every other state.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            this.binding = newBinding
        }

        return newBinding
    }
}
