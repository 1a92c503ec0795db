package com.zalrelio.common.locale

import android.content.Context
import android.content.res.Resources
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.util.LocaleHelper

/**
 * The app's resources in the language of the home store's country, not the device's.
 */
class GetLocalisedResourcesUseCase(
    private val context: Context,
    private val localeHelper: LocaleHelper,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
) : () -> Resources {

    override fun invoke(): Resources =
        localeHelper.getLocalizedResources(context, getHomeStoreCountryCodeUseCase().code)
}
