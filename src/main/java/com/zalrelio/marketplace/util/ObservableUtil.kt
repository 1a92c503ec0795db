/*
 * Lets callers edit the object a LiveData holds in place, then re-sets it so observers are
 * notified.
 */
package com.zalrelio.marketplace.util

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.setValue(transform: T.() -> Unit){

    value?.let {
        transform(it)
    }

    value = value
}
