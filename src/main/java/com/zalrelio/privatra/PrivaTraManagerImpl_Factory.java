/*
 * Assembles PrivaTraManagerImpl from eight collaborators: GetBuildFlavorUseCase, ViewManager,
 * PrivaTraSDKWrapper, SettingsPersister, FeaturesManager, RemoteLogger,
 * SendInitialPrivaTraStatusToCRMUseCase and CoroutineScope. Each is held as a provider and is
 * resolved only inside get(). get() forwards them in a fixed order to newInstance, and from there
 * to the constructor. The two create methods differ only in whether the caller's providers are
 * javax.inject ones that need wrapping first.
 */
package com.zalrelio.privatra;

import com.zalrelio.privatra.business.PrivaTraSDKWrapper;
import com.zalrelio.privatra.business.crmstatus.SendInitialPrivaTraStatusToCRMUseCase;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factory for PrivaTraManagerImpl with eight dependencies, each wrapped in its own provider.
 * Nothing is resolved until get() is called, so building the factory does not construct any of
 * them.
 */
public final class PrivaTraManagerImpl_Factory implements Factory<PrivaTraManagerImpl> {
  /**
   * Resolved first in get(). If this provider throws, none of the other seven is asked and no
   * manager is built.
   */
  private final Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<PrivaTraSDKWrapper> privaTraSDKWrapperProvider;

  /**
   * All eight provider types differ. A misordered argument in get(), newInstance or the
   * constructor call would therefore fail to compile rather than silently swap values.
   */
  private final Provider<SettingsPersister> settingsPersisterProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<SendInitialPrivaTraStatusToCRMUseCase> sendInitialPrivaTraStatusToCRMUseCaseProvider;

  /**
   * Resolved last, like every other input. Which scope the manager receives is decided by the
   * binding behind this provider, not by this class.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Only stores the providers. A null provider is not checked here; it would fail only when get()
   * reaches it.
   */
  public PrivaTraManagerImpl_Factory(
      Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider,
      Provider<ViewManager> viewManagerProvider,
      Provider<PrivaTraSDKWrapper> privaTraSDKWrapperProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<SendInitialPrivaTraStatusToCRMUseCase> sendInitialPrivaTraStatusToCRMUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.getBuildFlavorUseCaseProvider = getBuildFlavorUseCaseProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.privaTraSDKWrapperProvider = privaTraSDKWrapperProvider;
    this.settingsPersisterProvider = settingsPersisterProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.sendInitialPrivaTraStatusToCRMUseCaseProvider = sendInitialPrivaTraStatusToCRMUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * All eight providers are queried on every call, in parameter order, and a fresh
   * PrivaTraManagerImpl is built each time. Sharing one manager relies on scoping applied outside
   * this class. If any provider throws, no instance is built, and providers later in the list are
   * never called.
   */
  @Override
  public PrivaTraManagerImpl get() {
    return newInstance(getBuildFlavorUseCaseProvider.get(), viewManagerProvider.get(), privaTraSDKWrapperProvider.get(), settingsPersisterProvider.get(), featuresManagerProvider.get(), remoteLoggerProvider.get(), sendInitialPrivaTraStatusToCRMUseCaseProvider.get(), coroutineScopeProvider.get());
  }

  public static PrivaTraManagerImpl_Factory create(
      javax.inject.Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<PrivaTraSDKWrapper> privaTraSDKWrapperProvider,
      javax.inject.Provider<SettingsPersister> settingsPersisterProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<RemoteLogger> remoteLoggerProvider,
      javax.inject.Provider<SendInitialPrivaTraStatusToCRMUseCase> sendInitialPrivaTraStatusToCRMUseCaseProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, keeping the same
    // eight-argument order as the constructor.
    return new PrivaTraManagerImpl_Factory(Providers.asDaggerProvider(getBuildFlavorUseCaseProvider), Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(privaTraSDKWrapperProvider), Providers.asDaggerProvider(settingsPersisterProvider), Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(remoteLoggerProvider), Providers.asDaggerProvider(sendInitialPrivaTraStatusToCRMUseCaseProvider), Providers.asDaggerProvider(coroutineScopeProvider));
  }

  public static PrivaTraManagerImpl_Factory create(
      Provider<GetBuildFlavorUseCase> getBuildFlavorUseCaseProvider,
      Provider<ViewManager> viewManagerProvider,
      Provider<PrivaTraSDKWrapper> privaTraSDKWrapperProvider,
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<SendInitialPrivaTraStatusToCRMUseCase> sendInitialPrivaTraStatusToCRMUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Accepts dagger.internal providers directly, so no adaptation is done.
    return new PrivaTraManagerImpl_Factory(getBuildFlavorUseCaseProvider, viewManagerProvider, privaTraSDKWrapperProvider, settingsPersisterProvider, featuresManagerProvider, remoteLoggerProvider, sendInitialPrivaTraStatusToCRMUseCaseProvider, coroutineScopeProvider);
  }

  /**
   * Parameter order mirrors the PrivaTraManagerImpl constructor exactly. Both get() and any direct
   * caller depend on that, so the manager's constructor and this list must change together.
   */
  public static PrivaTraManagerImpl newInstance(GetBuildFlavorUseCase getBuildFlavorUseCase,
      ViewManager viewManager, PrivaTraSDKWrapper privaTraSDKWrapper,
      SettingsPersister settingsPersister, FeaturesManager featuresManager,
      RemoteLogger remoteLogger, SendInitialPrivaTraStatusToCRMUseCase sendInitialPrivaTraStatusToCRMUseCase,
      CoroutineScope coroutineScope) {
    return new PrivaTraManagerImpl(getBuildFlavorUseCase, viewManager, privaTraSDKWrapper, settingsPersister, featuresManager, remoteLogger, sendInitialPrivaTraStatusToCRMUseCase, coroutineScope);
  }
}
