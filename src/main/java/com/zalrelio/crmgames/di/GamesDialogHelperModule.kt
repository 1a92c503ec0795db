package com.zalrelio.crmgames.di

import android.content.Context
import com.zalrelio.crmgames.ui.dialogs.GamesDialogHelper
import com.zalrelio.crmgames.ui.dialogs.GamesDialogHelper_

class GamesDialogHelperModule {

    /**
     * Delegates to the generated GamesDialogHelper_ accessor rather than constructing
     * GamesDialogHelper directly.
     */
    fun provideGamesDialogHelper(context: Context): GamesDialogHelper = GamesDialogHelper_.getInstance_(context)

}
