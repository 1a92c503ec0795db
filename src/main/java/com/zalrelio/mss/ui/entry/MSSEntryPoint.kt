/*
 * Starts the MSS flow by asking the injected navigation helper to move on from EntryScreens.OUT,
 * so the helper must be injected before startMSS runs.
 */
package com.zalrelio.mss.ui.entry

import com.zalrelio.mss.ui.navigation.EntryScreens
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper
import com.zalrelio.uicore.servicelocator.MSSEntry
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class MSSEntryPoint : MSSEntry {

    @Bean
    protected lateinit var mssEntryNavigationHelper: MSSEntryNavigationHelper

    override fun startMSS() {
        mssEntryNavigationHelper.navigateToNext(EntryScreens.OUT)
    }
}
