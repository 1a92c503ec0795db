package com.zalrelio.kscan.ui.cart.overlays

import android.Manifest
import android.location.Location
import androidx.lifecycle.ViewModel
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.kscan.usecases.HasPermissionUseCase
import com.zalrelio.mss.ui.helper.MSSLocationHelper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Distance in meters within which the customer counts as being in a store, as for self-scanning's
 * own home-store check.
 */
private const val MAX_DISTANCE_TO_STORE = 300f

/**
 * The checks before the cart opens: the camera permission, and, when [locationNeeded], the
 * customer's position against the home store. The result goes to [onPreparationDone] once: success
 * when every check is ready, the nearest other store when the customer stands in it, or no store.
 */
@HiltViewModel(assistedFactory = PreparingOverlayViewModel.PreparingOverlayViewModelFactory::class)
class PreparingOverlayViewModel @AssistedInject constructor(
    @Assisted private val locationNeeded: Boolean,
    @Assisted private val onPreparationDone: (PreparationResult) -> Unit,
    hasPermission: HasPermissionUseCase,
    private val mssLocationHelper: MSSLocationHelper,
) : ViewModel() {

    private val _combinedPreparationState = MutableStateFlow(
        CombinedPreparationState(
            camera = if (hasPermission(Manifest.permission.CAMERA)) PreparationState.Ready else PreparationState.Failed,
            location = if (locationNeeded) PreparationState.Open else null,
        ),
    )
    val combinedPreparationState: StateFlow<CombinedPreparationState> = _combinedPreparationState.asStateFlow()

    init {
        if (_combinedPreparationState.value.getBasket() == PreparationState.Ready) {
            onPreparationDone(PreparationResult.Success)
        }
    }

    /**
     * Takes the customer's coordinates (latitude, longitude), or null when none could be had.
     */
    fun onLocalization(coordinates: Pair<Double, Double>?) {
        val userLocation = coordinates?.let {
            Location("gps").apply {
                latitude = it.first
                longitude = it.second
            }
        }
        val (nearestStore, distance) = userLocation?.let { mssLocationHelper.getNearestGermanStore(it) } ?: Pair(null, null)
        val inStore = nearestStore != null && distance != null && distance <= MAX_DISTANCE_TO_STORE
        val atHomeStore = inStore && nearestStore?.storeId == StoreDataCacheProxy.homeStoreId
        _combinedPreparationState.update {
            it.copy(location = if (atHomeStore) PreparationState.Ready else PreparationState.Failed)
        }
        when {
            atHomeStore -> if (_combinedPreparationState.value.getBasket() == PreparationState.Ready) {
                onPreparationDone(PreparationResult.Success)
            }
            inStore && nearestStore != null -> onPreparationDone(
                PreparationResult.AtWrongStore(
                    storeAddress = "${nearestStore.street}, ${nearestStore.zipcode} ${nearestStore.city}",
                    storeId = nearestStore.storeId ?: "",
                    storeZip = nearestStore.zipcode ?: "",
                ),
            )
            else -> onPreparationDone(PreparationResult.AtNoStore)
        }
    }

    @AssistedFactory
    interface PreparingOverlayViewModelFactory {
        fun create(locationNeeded: Boolean, onPreparationDone: (PreparationResult) -> Unit): PreparingOverlayViewModel
    }
}
