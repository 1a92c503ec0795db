/*
 * Binds the PrivaTra feature's interfaces to concrete implementations in Hilt's application-wide
 * component, so any class in the app can inject the interface. Most providers construct the
 * implementation themselves from the shared manager, the IO and main dispatchers, the application
 * context and store-data collaborators, while the first two hand an injected implementation
 * straight through. Only the manager and the payment controller are scoped singletons; every other
 * binding yields a new object on each injection, so nothing kept inside those objects is shared
 * between consumers. Some bindings feed others: PrivaTraDisneyPlusManager needs the navigator,
 * which in turn needs the activity interface.
 */
package com.zalrelio.privatra

import com.zalrelio.privatra.business.crmstatus.UpdatePrivaTraCRMStatusOnEventUseCaseImpl
import com.zalrelio.privatra.api.UpdatePrivaTraCRMStatusOnEventUseCase
import javax.inject.Singleton
import com.zalrelio.util.flow.MainDispatcher
import com.zalrelio.util.flow.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Module
import android.app.Application
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.privatra.business.PrivaTraAccountStateListenerImpl
import com.zalrelio.privatra.business.PrivaTraAvailableUseCaseImpl
import com.zalrelio.privatra.business.PrivaTraPaymentControllerImpl
import com.zalrelio.privatra.business.PrivaTraRetentionFlowManagerImpl
import com.zalrelio.privatra.business.PrivaTraSDKWrapper
import com.zalrelio.privatra.business.PrivaTraSDKWrapperImpl
import com.zalrelio.privatra.business.DisneyOutNavigatorImpl
import com.zalrelio.privatra.business.GetRetentionDialogVisibilityUseCase
import com.zalrelio.privatra.business.InitializePrivaTraUseCaseImpl
import com.zalrelio.privatra.data.local.PrivaTraSharedPrefsProviderImpl
import com.zalrelio.privatra.emobility.usecase.PrivaTraTransactionUseCaseImpl
import com.zalrelio.privatra.facade.PrivaTraFacade
import com.zalrelio.privatra.facade.PrivaTraFacade_
import com.zalrelio.privatra.ui.PrivaTraDialogHolder
import com.zalrelio.privatra.ui.profile.PrivaTraAccountRepository
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.facade.StoreFeatureStatusProvider
import com.zalrelio.common.facade.privatra.PrivaTraAccountStateListener
import com.zalrelio.common.facade.privatra.PrivaTraActivityInterface
import com.zalrelio.common.facade.privatra.PrivaTraAlwaysOnManager
import com.zalrelio.common.facade.privatra.PrivaTraAvailableUseCase
import com.zalrelio.common.facade.privatra.PrivaTraDialogHolderInterface
import com.zalrelio.common.facade.privatra.PrivaTraDisneyPlusManager
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController
import com.zalrelio.common.facade.privatra.PrivaTraSharedPrefsProvider
import com.zalrelio.common.facade.privatra.disney.DisneyOutNavigator
import com.zalrelio.common.facade.privatra.emobility.PrivaTraTransactionUseCase
import com.zalrelio.common.facade.privatra.usecases.PrivaTraRetentionFlowManager
import com.zalrelio.common.facade.privatra.usecases.InitializePrivaTraUseCase
import com.zalrelio.common.facade.mpay.MPayStatusProvider
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.uicore.navigation.ViewManager
import kotlinx.coroutines.CoroutineDispatcher

@StabilityInferred(parameters = 1)
@Module
@InstallIn(SingletonComponent::class)
class PrivaTraModule {

    /**
     * The app's one PrivaTra manager (it keeps whether the SDK was started).
     */
    @Provides
    @Singleton
    fun providePrivaTraManager(privaTraManagerImpl: PrivaTraManagerImpl): PrivaTraManager = privaTraManagerImpl

    /**
     * The CRM status update on the SDK's tracking events (the checkout asks for it).
     */
    @Provides
    fun provideUpdatePrivaTraCRMStatusOnEventUseCase(
        useCase: UpdatePrivaTraCRMStatusOnEventUseCaseImpl
    ): UpdatePrivaTraCRMStatusOnEventUseCase = useCase

    /**
     * Unscoped, so every PrivaTraTransactionUseCase built further down receives its own new
     * PrivaTraSDKWrapperImpl, and wrappers are never shared between use cases.
     */
    @Provides
    fun providePrivaTraSDKWrapper(): PrivaTraSDKWrapper = PrivaTraSDKWrapperImpl()

    /**
     * The IO and main dispatchers are passed in that order to match the constructor; both are
     * plain CoroutineDispatcher values, so swapping them would still compile but hand each one to
     * the wrong parameter.
     */
    @Provides
    fun providePrivaTraDialogHolder(
        viewManager: ViewManager,
        privaTraManager: PrivaTraManager,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @MainDispatcher mainDispatcher: CoroutineDispatcher
    ): PrivaTraDialogHolderInterface =
        PrivaTraDialogHolder(viewManager, privaTraManager,ioDispatcher, mainDispatcher)

    /**
     * Returns whatever PrivaTraFacade_.getInstance_ yields for this context instead of
     * constructing a PrivaTraFacade here.
     */
    @Provides
    fun providePrivaTraFacade(@ApplicationContext context: Context): PrivaTraFacade =
        PrivaTraFacade_.getInstance_(context)

    /**
     * Each call builds a new listener, but all of them wrap the one singleton manager.
     */
    @Provides
    fun providePrivaTraAccountStateListener(privaTraManager: PrivaTraManager): PrivaTraAccountStateListener =
        PrivaTraAccountStateListenerImpl(privaTraManager)

    /**
     * Takes the concrete PrivaTraDialogHolder rather than PrivaTraDialogHolderInterface, so
     * whoever resolves it must supply that exact class.
     */
    @Provides
    fun providePrivaTraDisneyPlusManagerProvider(
        application: Application,
        privaTraManager: PrivaTraManager,
        disneyOutNavigator: DisneyOutNavigator,
        privaTraDialogHolder: PrivaTraDialogHolder
    ) : PrivaTraDisneyPlusManager =
        PrivaTraDisneyPlusManagerImpl(application, privaTraManager, disneyOutNavigator, privaTraDialogHolder)

    /**
     * The only other singleton here: with no dependencies, one controller is built on first
     * request and shared by every caller in the app.
     */
    @Provides
    @Singleton
    fun providePrivaTraPaymentController(): PrivaTraPaymentController =
        PrivaTraPaymentControllerImpl()

    /**
     * Built fresh on each request around whichever PrivaTraSharedPrefsProvider the graph supplies;
     * here that is a new PrivaTraSharedPrefsProviderImpl each time.
     */
    @Provides
    fun provideGetRetentionDialogVisibilityUseCase(privaTraSharedPrefsProvider: PrivaTraSharedPrefsProvider): GetRetentionDialogVisibilityUseCase =
        GetRetentionDialogVisibilityUseCase(privaTraSharedPrefsProvider)

    @Provides
    fun providePrivaTraAccountRepository(privaTraManager: PrivaTraManager): PrivaTraAccountRepository =
        PrivaTraAccountRepository(privaTraManager)

    /**
     * Unscoped, so the navigator built below and any other consumer of PrivaTraActivityInterface
     * hold separate PrivaTraActivityInterfaceImpl objects.
     */
    @Provides
    fun providePrivaTraActivityInterface(): PrivaTraActivityInterface = PrivaTraActivityInterfaceImpl()

    /**
     * Hands the use case a wrapper from the unscoped provider above, plus the app's CoreConfig.
     */
    @Provides
    fun providePrivaTraTransactionUseCase(coreConfig: CoreConfig, privaTraSDKWrapper: PrivaTraSDKWrapper): PrivaTraTransactionUseCase =
        PrivaTraTransactionUseCaseImpl(coreConfig, privaTraSDKWrapper)

    /**
     * Built from the store feature status and the MPay status providers, both resolved from the
     * graph on each request.
     */
    @Provides
    fun providePrivaTraAvailableUseCase(
        storeFeatureStatusProvider: StoreFeatureStatusProvider,
        mPayStatusProvider: MPayStatusProvider
    ): PrivaTraAvailableUseCase =
        PrivaTraAvailableUseCaseImpl(storeFeatureStatusProvider, mPayStatusProvider)

    /**
     * Built from the application context rather than an activity context, so the context it keeps
     * is not tied to any one screen; it receives the main dispatcher only, not the IO one.
     */
    @Provides
    fun provideDisneyOutNavigator(
        @ApplicationContext context: Context,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
        privaTraActivityInterface: PrivaTraActivityInterface,
        @MainDispatcher mainDispatcher: CoroutineDispatcher
    ) : DisneyOutNavigator =
        DisneyOutNavigatorImpl(context, getHomeStoreCountryCodeUseCase,
            privaTraActivityInterface, mainDispatcher)

    /**
     * A new implementation per request, each built on the application context.
     */
    @Provides
    fun providePrivaTraSharedPrefsProvider(@ApplicationContext context: Context) : PrivaTraSharedPrefsProvider =
        PrivaTraSharedPrefsProviderImpl(context)

    /**
     * The IO dispatcher comes before main, matching InitializePrivaTraUseCaseImpl's parameter
     * order; the same manager singleton is shared with the other PrivaTra objects.
     */
    @Provides
    fun provideInitializePrivaTraUseCase(
        storeDataCacheProxy: StoreDataCacheProxy,
        settingsPersister: SettingsPersister,
        privaTraManager: PrivaTraManager,
        application: Application,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @MainDispatcher mainDispatcher: CoroutineDispatcher
    ) : InitializePrivaTraUseCase =
        InitializePrivaTraUseCaseImpl(
            storeDataCacheProxy,
            settingsPersister,
            privaTraManager,
            application,
            ioDispatcher,
            mainDispatcher
        )

    /**
     * Shares StoreDataCacheProxy and the manager with the initialize use case above, and takes the
     * dispatchers in the same IO-then-main order.
     */
    @Provides
    fun providePrivaTraRetentionFlowManager(
        application: Application,
        privaTraManager: PrivaTraManager,
        storeDataCacheProxy: StoreDataCacheProxy,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @MainDispatcher mainDispatcher: CoroutineDispatcher
    ): PrivaTraRetentionFlowManager =
        PrivaTraRetentionFlowManagerImpl(application, privaTraManager, storeDataCacheProxy, ioDispatcher, mainDispatcher)

    /**
     * No dependencies and unscoped: each consumer gets its own PrivaTraAlwaysOnManagerImpl.
     */
    @Provides
    fun providePrivaTraAlwaysOnManager(): PrivaTraAlwaysOnManager = PrivaTraAlwaysOnManagerImpl()
}
