/*
 * Bundles a LiveData source, its Observer and an optional LifecycleOwner under one type.
 */
package com.zalrelio.network.api.facade

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

internal interface LiveDataMapper<T> {
    val liveData: LiveData<T>
    val observer: Observer<T>
    /**
     * Nullable, so an implementation may supply no owner.
     */
    val lifeCycleOwner: LifecycleOwner?
}
