package com.zalrelio.uicore.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * The wrapper removes itself after the first value it delivers, null included. No value reaches
 * the observer until the owner is at least started.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Removing the wrapper, not the caller's observer, is what detaches it.
            removeObserver(this)
        }
    })
}

/**
 * This function returns a new LiveData object that only emits non-null
 * values from the original LiveData. If the original LiveData emits a null
 * value, it is ignored.
 *
 * @param X the type of the original LiveData.
 * @receiver the original LiveData object.
 * @return a new LiveData object that emits non-null values from [this] LiveData.
 */
fun <X> LiveData<X>.filterNotNull(): LiveData<X> {
    val mediatorLiveData = MediatorLiveData<X>()
    // As with any MediatorLiveData, the source is only observed while this result has an active
    // observer.
    mediatorLiveData.addSource(this) {
        if (it != null) {
            mediatorLiveData.value = it
        }
    }
    return mediatorLiveData
}

/**
 * Maps the non-null values emitted by a [LiveData] object with a given transform function,
 * and returns a new [LiveData] object that emits the transformed values.
 *
 * If the original [LiveData] object emits a null value, the new [LiveData] object will not emit any value.
 *
 * @param transform the function to be applied to the non-null values emitted by the original [LiveData] object.
 * @return a new [LiveData] object that emits the transformed values.
 * @param X the type of the original [LiveData] object.
 * @param Y the type of the new [LiveData] object.
 * @receiver original LiveData
 */
fun <X, Y> LiveData<X>.mapNotNull(transform: (X) -> Y): LiveData<Y> {
    val mediatorLiveData = MediatorLiveData<Y>()
    mediatorLiveData.addSource(this) {
        if (it != null) {
            mediatorLiveData.value = transform(it)
        }
    }
    return mediatorLiveData
}

/**
 * Attaches exactly one observer to [LiveData].
 *
 * @param lifecycleOwner - Observer's lifecycle owner.
 * @param observer - Observer to be attached to [LiveData].
 */
fun <T> LiveData<T>.attachSingleObserver(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    // Any existing observer, active or not, makes the call a no-op. The observer is wrapped in a
    // lambda, so removeObserver(observer) will not detach it.
    if (!hasObservers() && !hasActiveObservers()) {
        observe(lifecycleOwner) { data -> observer.onChanged(data) }
    }
}
