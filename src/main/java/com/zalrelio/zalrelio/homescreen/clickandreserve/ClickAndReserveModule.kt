/*
 * Supplies the badge preference manager. Each call returns a new implementation bound to the given
 * context.
 */
package com.zalrelio.zalrelio.homescreen.clickandreserve

import android.content.Context
import com.zalrelio.common.facade.clickandreserve.ClickAndReserveBadgeSharedPrefManager

class ClickAndReserveModule {

    fun provideClickAndReserveSharedPrefManager(context: Context): ClickAndReserveBadgeSharedPrefManager {
        return ClickAndReserveBadgeSharedPrefManagerImpl(context)
    }
}
