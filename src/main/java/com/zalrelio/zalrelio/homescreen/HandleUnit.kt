package com.zalrelio.zalrelio.homescreen

/**
 * Takes Unit so it fits as a suspending handler for Unit values.
 */
internal suspend fun handleUnit(unit: Unit) {
    // Intentionally ignores the emitted value.
}
