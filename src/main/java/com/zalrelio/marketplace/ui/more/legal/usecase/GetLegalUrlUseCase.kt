/*
 * Resolves a legal page URL: a non-null dynamic URL wins; otherwise the string resource is read
 * from the current localised resources.
 */
package com.zalrelio.marketplace.ui.more.legal.usecase

import androidx.annotation.StringRes
import com.zalrelio.common.locale.GetLocalisedResourcesUseCase

class GetLegalUrlUseCase(private val getLocalisedResourcesUseCase: GetLocalisedResourcesUseCase) {

    operator fun invoke(dynamicUrl: String?, @StringRes staticUrlRes: Int): String {
        return dynamicUrl ?: getLocalisedResourcesUseCase.invoke().getString(staticUrlRes)
    }
}
