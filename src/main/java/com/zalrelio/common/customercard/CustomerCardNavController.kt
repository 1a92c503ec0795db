/*
 * Shared state for customer card navigation. It holds a nullable open flag and the latest actions
 * as LiveData, merged into one pair. A close flag is kept as a StateFlow, and a buffered channel
 * carries one-shot navigation directions. Callers change state through the methods below, while
 * observers read combinedLiveData, shouldCloseKCard and navigationFlow.
 */
package com.zalrelio.common.customercard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import javax.inject.Inject

class CustomerCardNavController @Inject constructor() {

    companion object {
        const val PRIVATRA_ONBOARDING_CLOSE_KEY = "blue code onboarding close key"
    }

    /**
     * Null means no pending decision; the methods below set it to true, false, or back to null.
     */
    private val _shouldOpenPrivaTra: MutableLiveData<Boolean?> = MutableLiveData(null)
    /**
     * No initial value: this source dispatches only after the first setPrivaTraFragmentActions
     * call.
     */
    private val _privaTraActionsLiveData: MutableLiveData<CustomerCardActions?> = MutableLiveData()
    private val _shouldCloseKCard = MutableStateFlow<Boolean?>(null)
    /**
     * With a buffer, send suspends only when the buffer is full. receiveAsFlow hands each
     * direction to just one collector, once.
     */
    private val _navigationFlow: Channel<NavigationDirections> = Channel(Channel.BUFFERED)

    val shouldCloseKCard: StateFlow<Boolean?> = _shouldCloseKCard.asStateFlow()

    // Emits the latest blue code flag together with the latest actions whenever either changes
    val combinedLiveData: MediatorLiveData<Pair<Boolean?, CustomerCardActions?>> =
        MediatorLiveData<Pair<Boolean?, CustomerCardActions?>>().apply {
            // Each source pairs its new value with the other's current value. For example, after
            // actions A are set, setShouldOpenPrivaTra yields (true, A).
            addSource(_shouldOpenPrivaTra) {
                value = Pair(it, _privaTraActionsLiveData.value)
            }
            addSource(_privaTraActionsLiveData) {
                value = Pair(_shouldOpenPrivaTra.value, it)
            }
        }

    val shouldOpenPrivaTra: LiveData<Boolean?>
        get() = _shouldOpenPrivaTra

    val navigationFlow: Flow<NavigationDirections> = _navigationFlow.receiveAsFlow()

    var isRegistrationInterrupted = false

    fun clearShouldShowPrivaTra() {
        _shouldOpenPrivaTra.value = null
    }

    suspend fun navigateToPrivaTraIncreaseAttentionDialog(
        directions: NavigationDirections
    ) {
        _navigationFlow.send(directions)
    }

    suspend fun onBackClicked(isPrivaTraActive: Boolean) {
        // Resets the flag before queuing the back direction, so combinedLiveData emits (null,
        // latest actions) first.
        clearShouldShowPrivaTra()
        _navigationFlow.send(NavigationDirections.NavigateBack(isPrivaTraActive))
    }

    fun setPrivaTraFragmentActions(actions: CustomerCardActions) {
        // Uses setValue, so this call must run on the main thread, unlike setShouldOpenPrivaTra.
        _privaTraActionsLiveData.value = actions
    }

    suspend fun setShouldCloseKCard(shouldCloseKCard: Boolean?) {
        // StateFlow skips a value equal to the current one, so repeating the same flag does not
        // notify collectors again.
        _shouldCloseKCard.emit(shouldCloseKCard)
    }

    fun setShouldNotShowPrivaTra() {
        _shouldOpenPrivaTra.value = false
    }

    fun setShouldOpenPrivaTra() {
        // postValue applies the value later on the main thread. A clear or false set in between
        // can be overwritten by this true.
        _shouldOpenPrivaTra.postValue(true)
    }
}
