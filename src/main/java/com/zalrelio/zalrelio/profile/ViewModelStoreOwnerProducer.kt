/*
 * Gives an untyped producer a ViewModelStoreOwner result type.
 */
package com.zalrelio.zalrelio.profile

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val producer: () -> Any?) :
    Function0<ViewModelStoreOwner> {
    /**
     * A result that is not a ViewModelStoreOwner makes the cast throw ClassCastException.
     */
    override fun invoke() = producer() as ViewModelStoreOwner
}
