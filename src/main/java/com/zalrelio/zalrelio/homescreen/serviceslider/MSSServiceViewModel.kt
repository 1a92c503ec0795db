/*
 * Hilt ViewModel that gives screens the same self-scanning destination rule MSSService uses on
 * click, plus the cached MSS availability flag.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import com.zalrelio.cache.StoreDataCache
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.mss.ui.navigation.EntryScreens
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper
import com.zalrelio.uicore.baseview.KlFragment

@HiltViewModel
class MSSServiceViewModel @Inject constructor(
    private val mssEntryNavigationHelper: MSSEntryNavigationHelper,
    private val storeDataCache: StoreDataCache,
    private val loginHelper: LoginHelper,
) : ViewModel() {

    val destinationFragment: KlFragment
        get() {
            return if (storeDataCache.hasLoyaltyCustomer()) {
                mssEntryNavigationHelper.getNextEntryFragment(EntryScreens.OUT)
            } else {
                loginHelper.getLoginFragment(calledFrom = "called_from_mss")
            }
        }

    fun isMSSAvailable() = storeDataCache.isMSSAvailable
}
