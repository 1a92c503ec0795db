/*
 * Supplies the activity's ViewModelStore, read when invoked rather than when this object is built.
 */
package com.zalrelio.zalrelio

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider8(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
