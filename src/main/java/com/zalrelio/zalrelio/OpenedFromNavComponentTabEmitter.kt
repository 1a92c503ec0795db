/*
 * Reacts to each emitted value: a true value switches bottom navigation to coupons and marks home
 * to be renewed, and a false value does nothing.
 */
package com.zalrelio.zalrelio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class OpenedFromNavComponentTabEmitter<T>(private val scope: CoroutineScope, private val activity: MainActivity) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a Boolean makes this cast throw, which ends the collection.
        if (value as Boolean) {
            with(activity.bottomNavigationHandler) {
                goToCoupons()
                setHomeToBeRenewed()
            }
        }
    }
}
