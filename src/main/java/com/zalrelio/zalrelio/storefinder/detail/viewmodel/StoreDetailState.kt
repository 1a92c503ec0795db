package com.zalrelio.zalrelio.storefinder.detail.viewmodel

import com.zalrelio.common.model.store.StoreEntity

/**
 * What the store detail screen shows (StoreDetailFragment): the spinner while the store loads, the
 * store once it is there, or the error screen with its retry.
 */
sealed class StoreDetailState {
    data object Loading : StoreDetailState()

    data class Success(val storeEntity: StoreEntity?) : StoreDetailState()

    data object Error : StoreDetailState()
}
