package com.zalrelio.kscan.usecases.cart.preparation

import com.zalrelio.kscan.SharedPreferencesHelper

@Suppress("PropertyName")
class ShouldShowPreparationOverlayUseCase(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) {
    /**
     * Reads the persisted flag that SetShouldShowPreparationOverlayUseCase writes; adds no logic
     * of its own.
     */
    operator fun invoke(): Boolean {
        return sharedPreferencesHelper.shouldShowPreparationOverlay
    }

}
