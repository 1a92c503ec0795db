/*
 * Closed set of three states, so a when over them can be exhaustive.
 */
package com.zalrelio.common.facade.privatra

sealed class PrivaTraState {
    data object NotInitialized : PrivaTraState()
    data object Error : PrivaTraState()
    data object Ready : PrivaTraState()
}
