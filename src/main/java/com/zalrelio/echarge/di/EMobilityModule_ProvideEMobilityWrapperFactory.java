/*
 * Supplies Dagger with an EMobilityWrapper assembled by EMobilityModule from an Android Context,
 * an EMobilityProviderParams bundle, an out-navigator, and address, tracking, PrivaTra activity
 * and asset collaborators. The factory stores the module and seven Providers and does no work
 * until get() runs. get() then resolves each Provider in declaration order and passes the
 * instances to the static provideEMobilityWrapper, which delegates to the module and rejects a
 * null result. The two create overloads differ only in whether the Providers must first be adapted
 * from javax.inject.
 */
package com.zalrelio.echarge.di;

import android.content.Context;

import com.zalrelio.common.facade.privatra.PrivaTraActivityInterface;
import com.zalrelio.echarge.EMobilityWrapper;
import com.zalrelio.echarge.provider.EMobilityAddressProvider;
import com.zalrelio.echarge.provider.EMobilityAssetProvider;
import com.zalrelio.echarge.provider.EMobilityOutNavigator;
import com.zalrelio.echarge.provider.EMobilityTrackingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityModule_ProvideEMobilityWrapperFactory implements Factory<EMobilityWrapper> {
  /**
   * Kept as one fixed instance, so every wrapper this factory yields comes from the same module
   * object.
   */
  private final EMobilityModule module;

  private final Provider<Context> contextProvider;

  /**
   * Yields the params bundle that the wrapper receives next to the Context. It is resolved on
   * every get() call like the other Providers.
   */
  private final Provider<EMobilityProviderParams> paramsProvider;

  private final Provider<EMobilityOutNavigator> outNavigatorProvider;

  private final Provider<EMobilityAddressProvider> addressProvider;

  private final Provider<EMobilityTrackingProvider> trackingProvider;

  private final Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider;

  private final Provider<EMobilityAssetProvider> assetProvider;

  public EMobilityModule_ProvideEMobilityWrapperFactory(EMobilityModule module,
      Provider<Context> contextProvider, Provider<EMobilityProviderParams> paramsProvider,
      Provider<EMobilityOutNavigator> outNavigatorProvider,
      Provider<EMobilityAddressProvider> addressProvider,
      Provider<EMobilityTrackingProvider> trackingProvider,
      Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider,
      Provider<EMobilityAssetProvider> assetProvider) {
    // Assignments only. Nothing is fetched here, so a Provider that cannot yet produce a value
    // does not fail at construction time.
    this.module = module;
    this.contextProvider = contextProvider;
    this.paramsProvider = paramsProvider;
    this.outNavigatorProvider = outNavigatorProvider;
    this.addressProvider = addressProvider;
    this.trackingProvider = trackingProvider;
    this.privaTraActivityInterfaceProvider = privaTraActivityInterfaceProvider;
    this.assetProvider = assetProvider;
  }

  @Override
  public EMobilityWrapper get() {
    // Every call fetches all seven dependencies in argument order (Context first, assets last) and
    // calls the module again. Reuse of any piece depends on the scoping of the Provider behind it.
    // If one Provider throws, the remaining ones are not asked.
    return provideEMobilityWrapper(module, contextProvider.get(), paramsProvider.get(), outNavigatorProvider.get(), addressProvider.get(), trackingProvider.get(), privaTraActivityInterfaceProvider.get(), assetProvider.get());
  }

  public static EMobilityModule_ProvideEMobilityWrapperFactory create(EMobilityModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EMobilityProviderParams> paramsProvider,
      javax.inject.Provider<EMobilityOutNavigator> outNavigatorProvider,
      javax.inject.Provider<EMobilityAddressProvider> addressProvider,
      javax.inject.Provider<EMobilityTrackingProvider> trackingProvider,
      javax.inject.Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider,
      javax.inject.Provider<EMobilityAssetProvider> assetProvider) {
    // Adapts each javax.inject.Provider through Providers.asDaggerProvider to match the
    // constructor's dagger.internal.Provider parameters. The module needs no adapting.
    return new EMobilityModule_ProvideEMobilityWrapperFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(paramsProvider), Providers.asDaggerProvider(outNavigatorProvider), Providers.asDaggerProvider(addressProvider), Providers.asDaggerProvider(trackingProvider), Providers.asDaggerProvider(privaTraActivityInterfaceProvider), Providers.asDaggerProvider(assetProvider));
  }

  public static EMobilityModule_ProvideEMobilityWrapperFactory create(EMobilityModule module,
      Provider<Context> contextProvider, Provider<EMobilityProviderParams> paramsProvider,
      Provider<EMobilityOutNavigator> outNavigatorProvider,
      Provider<EMobilityAddressProvider> addressProvider,
      Provider<EMobilityTrackingProvider> trackingProvider,
      Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider,
      Provider<EMobilityAssetProvider> assetProvider) {
    // Passes already-typed dagger.internal.Provider values straight through without wrapping.
    return new EMobilityModule_ProvideEMobilityWrapperFactory(module, contextProvider, paramsProvider, outNavigatorProvider, addressProvider, trackingProvider, privaTraActivityInterfaceProvider, assetProvider);
  }

  public static EMobilityWrapper provideEMobilityWrapper(EMobilityModule module, Context context,
      EMobilityProviderParams params, EMobilityOutNavigator outNavigator,
      EMobilityAddressProvider addressProvider, EMobilityTrackingProvider trackingProvider,
      PrivaTraActivityInterface privaTraActivityInterface, EMobilityAssetProvider assetProvider) {
    // A null from module.provideEMobilityWrapper becomes a NullPointerException here instead of a
    // null wrapper reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideEMobilityWrapper(context, params, outNavigator, addressProvider, trackingProvider, privaTraActivityInterface, assetProvider));
  }
}
