package com.zalrelio.zalrelio.offer.fragments

import android.content.Context
import androidx.lifecycle.ViewModel
import com.zalrelio.common.cbl.persistence.store.ReorgHelper
import com.zalrelio.common.store.domain.StoreRepository
import com.zalrelio.common.sync.service.OpeningHourService
import com.zalrelio.common.util.StoreTeaserData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * View model of the offers screen's store toolbar (written from OfferFragment, its caller): the
 * home store's name and opening-state tint, as the profile screen's store header shows them.
 */
@HiltViewModel
class OfferViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    storeRepository: StoreRepository,
    private val openingHourService: OpeningHourService,
    private val reorgHelper: ReorgHelper,
) : ViewModel() {

    /** Null until the home store is known. */
    val storeInfo: Flow<StoreTeaserData?> = storeRepository.storeEntityInfo.map { store ->
        store?.let { openingHourService.getStoreTeaserData(context, reorgHelper, it) }
    }
}
