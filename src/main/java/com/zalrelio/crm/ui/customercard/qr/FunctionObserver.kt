/*
 * Adapts a plain lambda to a LiveData Observer, passing every changed value straight through.
 */
package com.zalrelio.crm.ui.customercard.qr

import androidx.lifecycle.Observer

private class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
