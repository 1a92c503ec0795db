/*
 * Merges two LiveData sources: whenever either one emits, the result is recomputed from both
 * current values, but only once the other source already holds a non-null value.
 */
package com.zalrelio.marketplace.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

@Deprecated("Deprecated")
fun <T1, T2, R> combineLatest(source1: LiveData<T1>, source2: LiveData<T2>, combiner: (T1, T2) -> R): LiveData<R> {

    val data = MediatorLiveData<R>()

    data.addSource(source1) { t1 -> source2.value?.let { t2 -> data.value = combiner(t1, t2) } }
    data.addSource(source2) { t2 -> source1.value?.let { t1 -> data.value = combiner(t1, t2) } }

    return data
}
