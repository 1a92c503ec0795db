/*
 * Holds the cart screen's overlay state and pushes translation and drawable map overrides into the
 * managers when created. Init applies the overrides first, then switches the overlay to
 * Preparation if the use case says so; otherwise it stays None. UI callbacks replace the overlay
 * with AtNoStore, AtWrongStore or None. Finishing preparation also records false through the set
 * use case, and updateHomeStore persists a new home store before doing the same.
 */
package com.zalrelio.kscan.ui.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.kscan.provider.DrawableMapProvider
import com.zalrelio.kscan.provider.TranslationMapProvider
import com.zalrelio.kscan.usecases.cart.preparation.SetShouldShowPreparationOverlayUseCase
import com.zalrelio.kscan.usecases.cart.preparation.ShouldShowPreparationOverlayUseCase
import com.zalrelio.kscan.usecases.cart.reset.ResetCartUseCase
import com.elviren.selfscan.shared.localization.LocalizationManager
import com.elviren.selfscan.shared.ui.common.drawables.DrawableManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CartScreenViewModel @Inject constructor(
    val localizationManager: LocalizationManager,
    val drawableManager: DrawableManager,
    private val translationMapProvider: TranslationMapProvider,
    private val drawableMapProvider: DrawableMapProvider,
    private val getHomeStoreCountryCode: GetHomeStoreCountryCodeUseCase,
    shouldShowPreparationOverlay: ShouldShowPreparationOverlayUseCase,
    private val featuresManager: FeaturesManager,
    private val setShouldShowPreparationOverlay: SetShouldShowPreparationOverlayUseCase,
    private val settingsPersister: SettingsPersister,
    private val resetCart: ResetCartUseCase,
) : ViewModel() {

    /**
     * Starts at None, so no overlay shows until init or a callback sets one; the UI reads the
     * read-only overlayState view.
     */
    private val _overlayState = MutableStateFlow<CartScreenOverlay>(CartScreenOverlay.None)
    val overlayState: StateFlow<CartScreenOverlay> = _overlayState

    init {
        setupKScanSDK()
        // Checked only once at construction, because the use case is a plain constructor parameter
        // and is not kept as a field.
        if (shouldShowPreparationOverlay()) {
            _overlayState.update { CartScreenOverlay.Preparation }
        }
    }

    private fun isGermanHomeStore(): Boolean {
        return getHomeStoreCountryCode() == CountryCode.GERMANY
    }

    private fun setupKScanSDK() {
        localizationManager.overrideLocalizations(translationMapProvider.getTranslationMap())
        drawableManager.overrideDrawables(drawableMapProvider.getDrawableMap())
    }

    /**
     * The lambda ignores the old value, so the previous overlay is simply replaced, including any
     * AtWrongStore data.
     */
    private fun updateOverlay(newState: CartScreenOverlay) {
        _overlayState.update { newState }
    }

    fun isLocationNeeded(): Boolean {
        // Both conditions must hold, for example a flag that is on with a non-German home store
        // country code gives false.
        return featuresManager.isMSSGPSFlowEnabled() && isGermanHomeStore()
    }

    fun onAtNoStore() {
        updateOverlay(CartScreenOverlay.AtNoStore)
    }

    fun onAtWrongStore(storeAddress: String, storeId: String, storeZip: String) {
        updateOverlay(
            CartScreenOverlay.AtWrongStore(
                actualClosestStore = storeAddress,
                storeId = storeId,
                storeZip = storeZip,
            ),
        )
    }

    fun onPreparationSuccess() {
        updateOverlay(CartScreenOverlay.None)
        setShouldShowPreparationOverlay(false)
    }

    fun updateHomeStore(homeStoreId: String, homeStoreZip: String) {
        settingsPersister.setHomeStore(homeStoreId, homeStoreZip, false)
        // The reset runs asynchronously on viewModelScope, so onPreparationSuccess below clears
        // the overlay without waiting for resetCart to finish.
        viewModelScope.launch {
            resetCart()
        }
        onPreparationSuccess()
    }

}
