/*
 * Builds the loyalty banner states: at construction it starts one coroutine that combines the
 * image and customer flows, keeps images whose ids are among five fixed banner ids, and publishes
 * one LoyaltyStates per kept id through loyaltyBannersIds.
 */
package com.zalrelio.crm.ui.promo

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.ui.teaser.LoyaltyState
import com.zalrelio.ui.teaser.LoyaltyStates
import com.zalrelio.util.flow.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class LoyaltyContentViewModel @Inject constructor(
    private val loyaltyContentRepository: LoyaltyContentRepository,
    val loyaltyInformationManager: LoyaltyInformationManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts with one default LoyaltyStates as a placeholder; the first combined emission replaces
     * it, even with an empty list.
     */
    private val _loyaltyBannersIds: MutableStateFlow<List<LoyaltyStates>> = MutableStateFlow(initialStateList())
    val loyaltyBannersIds: StateFlow<List<LoyaltyStates>> =
        _loyaltyBannersIds.asStateFlow()

    private fun initialStateList(): List<LoyaltyStates> =
        listOf(LoyaltyStates())

    private val loyaltyContentBannerIds =
        listOf("LOYALTY_HOME_CONTENT", "LOYALTY_HOME_CONTENT_1", "LOYALTY_HOME_CONTENT_2", "LOYALTY_HOME_CONTENT_3", "LOYALTY_HOME_CONTENT_4")

    /**
     * Must stay below the properties above, since Kotlin runs initializers in textual order.
     */
    init {
        initLoyaltyState()
    }

    private fun initLoyaltyState() {
        viewModelScope.launch(ioDispatcher) {
            loyaltyContentRepository.getAllLoyaltyImagesFlow().combine(loyaltyContentRepository.getLoyaltyCustomer()) { imageEntities, customer ->
                val bannerIds = imageEntities
                    .filter { it.id in loyaltyContentBannerIds }
                    .mapNotNull { it.id }

                // Holds the first customer with an extendedCardNumber, and only its presence is
                // used. Example: image ids [LOYALTY_HOME_CONTENT_2, LOYALTY_HOME_CONTENT] and one
                // such customer give two states, LoyaltyState(true, id) each, in image order.
                val customerCardNumber = customer.find { it.extendedCardNumber != null }
                val loyaltyStates = bannerIds.map { id ->
                    LoyaltyStates(listOf(LoyaltyState(customerCardNumber != null, id)))
                }
                _loyaltyBannersIds.value = loyaltyStates
            }.collect()
        }
    }
}
