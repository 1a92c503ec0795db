/*
 * Supplies Resources localised for the home store country, and can be called as a plain function.
 */
package com.zalrelio.marketplace.common.locale

import android.content.Context
import android.content.res.Resources
import com.zalrelio.common.cache.GetHomeStoreCountryCodeUseCase
import com.zalrelio.util.LocaleHelper

class GetLocalisedResourcesUseCase(
    private val context: Context,
    private val localeHelper: LocaleHelper,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
) : () -> Resources {

    /**
     * Reads the country code anew on every call, so a changed home store is picked up the next
     * time it is called.
     */
    override fun invoke(): Resources =
        localeHelper.getLocalizedResources(context, getHomeStoreCountryCodeUseCase())
}
