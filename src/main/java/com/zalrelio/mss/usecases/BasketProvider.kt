/*
 * Holds the current self-scanning basket as a replayed flow and clears it when the home store
 * changes. updateBasket pushes a new basket and deleteBasket pushes null, which also makes the
 * crate reminder visible again. Collectors subscribing later get the latest value at once.
 */
package com.zalrelio.mss.usecases

import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeListener
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager
import com.zalrelio.mss.data.MSSBasket
import com.zalrelio.mss.data.ReminderToAddCrateSharedPrefsWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class BasketProvider(
    homeStoreChangeManager: HomeStoreChangeManager,
    private val reminderToAddCrateSharedPrefsWrapper: ReminderToAddCrateSharedPrefsWrapper,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
) : HomeStoreChangeListener {

    // We need a SharedFlow here that replays the latest emitted basket to the late subscribers and emits all new basket emissions.
    private val _basket = MutableSharedFlow<MSSBasket?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val basket: SharedFlow<MSSBasket?> = _basket.asSharedFlow()

    init {
        // Registering in init means any home store change clears the basket for the whole lifetime
        // of the manager's listener list.
        homeStoreChangeManager.addListener(this)
    }

    fun deleteBasket() {
        // Runs on the given scope, Main by default, so callers return before the null is emitted;
        // the reminder flag is saved only after that emission.
        coroutineScope.launch {
            _basket.emit(null)
            reminderToAddCrateSharedPrefsWrapper.saveReminderIsVisible(true)
        }
    }

    override fun homeStoreChanged(storeId: String) {
        deleteBasket()
    }

    /**
     * With replay 1 and DROP_OLDEST this emit never waits for slow collectors; an unread older
     * value is just replaced.
     */
    suspend fun updateBasket(newBasket: MSSBasket) {
        _basket.emit(newBasket)
    }
}
