/*
 * Hilt module in the singleton component that builds the file-chooser intent and legal URL use
 * cases from their injected dependencies.
 */
package com.zalrelio.marketplace.ui.more.domain

import android.content.res.Resources
import com.zalrelio.common.locale.GetLocalisedResourcesUseCase
import com.zalrelio.marketplace.ui.more.legal.usecase.GetLegalUrlUseCase
import com.zalrelio.marketplace.ui.more.usecase.FetchFileChooserIntentUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class MoreDomainModule {

    /**
     * Unscoped, so each injection gets a new instance.
     */
    @Provides
    fun provideFetchFileChooserIntentUseCase(resources: Resources): FetchFileChooserIntentUseCase {
        return FetchFileChooserIntentUseCase(resources)
    }

    /**
     * The parameter named resources is a GetLocalisedResourcesUseCase, passed on unchanged.
     */
    @Provides
    fun provideGetLegalUrlUseCase(resources: GetLocalisedResourcesUseCase): GetLegalUrlUseCase =
        GetLegalUrlUseCase(resources)
}
