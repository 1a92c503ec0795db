/*
 * Supplies app-wide Hilt bindings in the singleton component: an unqualified IO dispatcher,
 * several shared objects obtained through getInstance_ with the application context, and objects
 * built directly from their constructors. No provider method carries a scope annotation, so each
 * injection runs the method again. Whether a getInstance_ call hands back the same object each
 * time is decided outside this module. Providers that take parameters rely on Hilt to resolve them
 * from other bindings, including the qualified dispatcher and the settings persister.
 */
package com.zalrelio.common.di

import android.content.Context

import com.zalrelio.common.CoreConfig
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.account.UserInfoRepository
import com.zalrelio.common.account.UserInfoRepository_
import com.zalrelio.common.auth.CidaasClientIdHelper
import com.zalrelio.common.auth.CidaasClientIdHelper_
import com.zalrelio.common.cbl.persistence.countryconfig.CblCountryConfigFetcher
import com.zalrelio.common.cbl.persistence.countryconfig.CblCountryConfigFetcher_
import com.zalrelio.common.cbl.persistence.leaflet.CblLeafletFetcher
import com.zalrelio.common.cbl.persistence.leaflet.CblLeafletFetcher_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.common.sdks.lokalise.LokaliseConfigHandler
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.logging.RemoteLogger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CommonModule {

    @Provides
    fun provideDispatcherIO(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    fun provideCoreConfig(@ApplicationContext context: Context): CoreConfig = CoreConfig_.getInstance_(context)

    @Provides
    fun provideUserInfoRepository(@ApplicationContext context: Context): UserInfoRepository =
        UserInfoRepository_.getInstance_(context)

    @Provides
    fun provideFeaturesManager(@ApplicationContext context: Context): FeaturesManager =
        FeaturesManager_.getInstance_(context)

    @Provides
    fun provideCidaasClientHelper(@ApplicationContext context: Context): CidaasClientIdHelper =
        CidaasClientIdHelper_.getInstance_(context)

    /**
     * Binds the concrete XtraFeaturesManagerImpl type, while the next method binds the
     * XtraFeaturesManager interface. Each builds its own instance, so a class injecting the
     * concrete type and one injecting the interface do not share an object.
     */
    @Provides
    fun provideXtraFeaturesManager(
        @ApplicationContext context: Context,
        getBuildFlavorUseCase: GetBuildFlavorUseCase
    ): XtraFeaturesManagerImpl = XtraFeaturesManagerImpl(context, getBuildFlavorUseCase)

    @Provides
    fun provideXtraFeaturesManagerImpl(
        @ApplicationContext context: Context,
        buildFlavorUseCase: GetBuildFlavorUseCase
    ): XtraFeaturesManager = XtraFeaturesManagerImpl(context, buildFlavorUseCase)

    @Provides
    fun provideLokaliseSDKManager(
            @ApplicationContext context: Context,
            coreConfig: CoreConfig,
            settingsPersister: SettingsPersister,
            @IoDispatcher
            ioDispatcher: CoroutineDispatcher,
            remoteLogger: RemoteLogger
    ) : LokaliseConfigHandler = LokaliseConfigHandler(
            context,
            coreConfig,
            settingsPersister,
            ioDispatcher,
            remoteLogger
    )

    @Provides
    fun provideCblLeafletFetcher(@ApplicationContext context: Context): CblLeafletFetcher =
        CblLeafletFetcher_.getInstance_(context)

    @Provides
    fun provideCblCountryFetcher(@ApplicationContext context: Context): CblCountryConfigFetcher =
        CblCountryConfigFetcher_.getInstance_(context)
}
