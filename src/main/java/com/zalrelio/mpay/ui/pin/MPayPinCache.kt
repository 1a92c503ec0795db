/*
 * Keeps PIN state in one shared singleton instance: a pin string plus digit lists for the current
 * entry, a saved first entry and an old PIN.
 */
package com.zalrelio.mpay.ui.pin

import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class MPayPinCache {

    var pin: String? = null
    val currentPinInput = mutableListOf<Int>()
    val firstPinInput = mutableListOf<Int>()
    var changePinOldPin = mutableListOf<Int>()

    fun cacheFirstPin() {
        firstPinInput.clear()
        // The digits are copied rather than aliased, so a later clearPinInput leaves the saved
        // first entry intact.
        firstPinInput.addAll(currentPinInput)

    }

    fun clearOldPin() {
        changePinOldPin.clear()
    }

    fun clearPinInput() {
       currentPinInput.clear()
    }

}
