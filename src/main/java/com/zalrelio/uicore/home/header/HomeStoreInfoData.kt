/*
 * Raw store location and opening flags, mapped into header display state.
 */
package com.zalrelio.uicore.home.header

class HomeStoreInfoData (
    val city: String?,
    val street: String?,
    val isOpen: Boolean,
    val isEarlyOpen: Boolean,
)
