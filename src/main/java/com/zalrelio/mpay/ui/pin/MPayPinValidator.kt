package com.zalrelio.mpay.ui.pin

import org.androidannotations.annotations.EBean

@EBean
class MPayPinValidator {
    
    private fun allSameDigit(pin: List<Int>): Boolean {
        return HashSet(pin).size <= 1
    }

    fun isPinValid(pin: List<Int>): Boolean {
        if (pin.size!=4) {
            return false
        }
        // Check if the PIN has all the same digits
        if (allSameDigit(pin)) {
            return false
        }

        // Check if the PIN is one of the forbidden PINs
        if (forbiddenPins.contains(pin.toString())) {
            return false
        }
        return true
    }

    fun doPinsMatch(pin1: List<Int>, pin2: List<Int>): Boolean {
        // Without this, two empty lists would count as matching.
        if (pin1.isEmpty() || pin2.isEmpty()) {
            return false
        }
        return pin1 == pin2
    }

    private val forbiddenPins = listOf(
        "[1, 2, 3, 4]",
        "[4, 3, 2, 1]"
    )
}
