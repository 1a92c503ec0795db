/*
 * Writes the preparation-overlay flag into the shared preferences helper; ResetCartUseCase uses it
 * to turn the overlay back on when a cart is reset.
 */
package com.zalrelio.kscan.usecases.cart.preparation

import com.zalrelio.kscan.SharedPreferencesHelper
import javax.inject.Inject

@Suppress("PropertyName")
class SetShouldShowPreparationOverlayUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) {
    operator fun invoke(value: Boolean) {
        sharedPreferencesHelper.shouldShowPreparationOverlay = value
    }
}
