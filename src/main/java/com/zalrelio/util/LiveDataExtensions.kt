package com.zalrelio.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Updates the live data only if the passed data is non-null
 */
fun <X: Any> LiveData<X>.filterNotNull(): LiveData<X> {
    val result = MediatorLiveData<X>()
    result.addSource(this) {
        if (it != null) result.value = it
    }
    return result
}

/**
 * Updates the live data only if the passed data is non-null
 */
fun <X: Any, Y: Any> LiveData<X>.mapNotNull(transform: (X) -> Y): LiveData<Y> {
    val result = MediatorLiveData<Y>()
    result.addSource(this) {
        val nonNull =  it
        if (nonNull != null) result.value = transform(nonNull)
    }
    return result
}

/*
*
* Observers only first data received
* */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(data: T) {
            observer.onChanged(data)
            // Removal follows the first delivery, so a value already held when the owner becomes
            // active counts as that delivery.
            this@observeOnce.removeObserver(this)
        }
    })
}

/**
 * Sets value to live data and then triggers observers.
 */
fun <T> MutableLiveData<T>.setValue(transform: T.() -> Unit): MutableLiveData<T> {
    // Reassigning the same instance notifies observers after the in-place change. On a null value
    // the transform is skipped and null is set again.
    value = value?.apply { transform(this) }
    return this
}
