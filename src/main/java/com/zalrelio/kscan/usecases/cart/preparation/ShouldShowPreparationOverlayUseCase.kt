/*
 * Reads the preparation-overlay flag back from the shared preferences helper, the same value that
 * SetShouldShowPreparationOverlayUseCase writes.
 */
package com.zalrelio.kscan.usecases.cart.preparation

import com.zalrelio.kscan.SharedPreferencesHelper
import javax.inject.Inject

@Suppress("PropertyName")
class ShouldShowPreparationOverlayUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) {
    operator fun invoke(): Boolean {
        return sharedPreferencesHelper.shouldShowPreparationOverlay
    }

}
