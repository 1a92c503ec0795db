package com.zalrelio.mpay.ui.dialogs

import android.content.Context

import com.zalrelio.common.facade.mpay.MPayWarningDialogFacade

class MPayDialogModule {

    fun provideMPayWarningDialogFacade(
        context: Context
    ): MPayWarningDialogFacade {
        // Returns the generated MPayDialogDisplayer_ instance for this context, exposed as the
        // facade.
        return MPayDialogDisplayer_.getInstance_(context)
    }
}
