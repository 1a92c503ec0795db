package com.zalrelio.mpay.ui.model

import android.content.Context

import com.zalrelio.common.facade.mpay.MPayPaymentController
import com.zalrelio.common.facade.mpay.MPayStatusProvider

class ModelModule {

    fun provideMPayPaymentController(
        context: Context,
    ): MPayPaymentController {
        return MPayPaymentStatusViewModel_.getInstance_(context)
    }

    fun provideMPayStatusProvider(
        context: Context,
    ): MPayStatusProvider {
        // The status provider and the profile view model both come from
        // MPayUserProfileViewModel_.getInstance_, so keep them in step.
        return MPayUserProfileViewModel_.getInstance_(context)
    }

    fun provideMPayUserProfileViewModel(
        context: Context,
    ): MPayUserProfileViewModel {
        return MPayUserProfileViewModel_.getInstance_(context)
    }
}
