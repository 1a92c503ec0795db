package com.zalrelio.common.cbl

import android.content.Context
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_

class CblModule {

    /**
     * Obtains the instance through the AndroidAnnotations-generated SettingsPersister_ class.
     */
    fun provideSettingsPersister(context: Context): SettingsPersister = SettingsPersister_.getInstance_(context)

}
