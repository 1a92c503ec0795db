/*
 * Returns the LiveData's current value, throwing IllegalStateException while it is still null.
 */
package com.lansano.otpublishers.headless.UI.extensions

import androidx.lifecycle.LiveData

internal fun <T> LiveData<T>.requireValue(): T {
    if (this.value == null) throw IllegalStateException("LiveData does not have any value")
    return this.value!!
}
