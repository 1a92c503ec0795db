/*
 * Builds EMobilityWrapperImpl objects from thirteen providers: a Context and twelve collaborators.
 * The constructor stores the providers, and get() asks each one for a value and passes all
 * thirteen values to newInstance, which runs the EMobilityWrapperImpl constructor. A new wrapper
 * is built on every get() call, so any reuse has to come from scoping outside this factory. The
 * two create overloads accept javax.inject or dagger.internal providers.
 */
package com.zalrelio.echarge;

import android.content.Context;

import com.zalrelio.common.facade.privatra.PrivaTraActivityInterface;
import com.zalrelio.echarge.provider.EMobilityAddressProvider;
import com.zalrelio.echarge.provider.EMobilityAssetProvider;
import com.zalrelio.echarge.provider.EMobilityLiteralsProvider;
import com.zalrelio.echarge.provider.EMobilityMapProvider;
import com.zalrelio.echarge.provider.EMobilityMarketLauncherProvider;
import com.zalrelio.echarge.provider.EMobilityOutNavigator;
import com.zalrelio.echarge.provider.EMobilityPersonalDataProvider;
import com.zalrelio.echarge.provider.EMobilitySessionDataProvider;
import com.zalrelio.echarge.provider.EMobilityTenderProvider;
import com.zalrelio.echarge.provider.EMobilityTokenProvider;
import com.zalrelio.echarge.provider.EMobilityTrackingProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityWrapperImpl_Factory implements Factory<EMobilityWrapperImpl> {
  /**
   * Values are not resolved when the factory is built but on each get() call, so the factory can
   * exist before its dependencies can be produced.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EMobilityLiteralsProvider> literalsProvider;

  private final Provider<EMobilityMarketLauncherProvider> marketLauncherProvider;

  private final Provider<EMobilityPersonalDataProvider> personalDataProvider;

  private final Provider<EMobilityTokenProvider> tokenProvider;

  private final Provider<EMobilitySessionDataProvider> sessionDataProvider;

  private final Provider<EMobilityMapProvider> mapProvider;

  private final Provider<EMobilityTenderProvider> tenderProvider;

  private final Provider<EMobilityOutNavigator> outNavigatorProvider;

  private final Provider<EMobilityAddressProvider> addressProvider;

  private final Provider<EMobilityTrackingProvider> trackingProvider;

  private final Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider;

  private final Provider<EMobilityAssetProvider> assetProvider;

  /**
   * The constructor stores its arguments without calling get() or checking for null; a null
   * provider only fails later, inside get().
   */
  public EMobilityWrapperImpl_Factory(Provider<Context> contextProvider,
      Provider<EMobilityLiteralsProvider> literalsProvider,
      Provider<EMobilityMarketLauncherProvider> marketLauncherProvider,
      Provider<EMobilityPersonalDataProvider> personalDataProvider,
      Provider<EMobilityTokenProvider> tokenProvider,
      Provider<EMobilitySessionDataProvider> sessionDataProvider,
      Provider<EMobilityMapProvider> mapProvider,
      Provider<EMobilityTenderProvider> tenderProvider,
      Provider<EMobilityOutNavigator> outNavigatorProvider,
      Provider<EMobilityAddressProvider> addressProvider,
      Provider<EMobilityTrackingProvider> trackingProvider,
      Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider,
      Provider<EMobilityAssetProvider> assetProvider) {
    this.contextProvider = contextProvider;
    this.literalsProvider = literalsProvider;
    this.marketLauncherProvider = marketLauncherProvider;
    this.personalDataProvider = personalDataProvider;
    this.tokenProvider = tokenProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.mapProvider = mapProvider;
    this.tenderProvider = tenderProvider;
    this.outNavigatorProvider = outNavigatorProvider;
    this.addressProvider = addressProvider;
    this.trackingProvider = trackingProvider;
    this.privaTraActivityInterfaceProvider = privaTraActivityInterfaceProvider;
    this.assetProvider = assetProvider;
  }

  /**
   * Each javax.inject.Provider is wrapped with Providers.asDaggerProvider, thirteen calls in
   * parameter order, because the constructor takes only Dagger providers.
   */
  public static EMobilityWrapperImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EMobilityLiteralsProvider> literalsProvider,
      javax.inject.Provider<EMobilityMarketLauncherProvider> marketLauncherProvider,
      javax.inject.Provider<EMobilityPersonalDataProvider> personalDataProvider,
      javax.inject.Provider<EMobilityTokenProvider> tokenProvider,
      javax.inject.Provider<EMobilitySessionDataProvider> sessionDataProvider,
      javax.inject.Provider<EMobilityMapProvider> mapProvider,
      javax.inject.Provider<EMobilityTenderProvider> tenderProvider,
      javax.inject.Provider<EMobilityOutNavigator> outNavigatorProvider,
      javax.inject.Provider<EMobilityAddressProvider> addressProvider,
      javax.inject.Provider<EMobilityTrackingProvider> trackingProvider,
      javax.inject.Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider,
      javax.inject.Provider<EMobilityAssetProvider> assetProvider) {
    return new EMobilityWrapperImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(literalsProvider), Providers.asDaggerProvider(marketLauncherProvider), Providers.asDaggerProvider(personalDataProvider), Providers.asDaggerProvider(tokenProvider), Providers.asDaggerProvider(sessionDataProvider), Providers.asDaggerProvider(mapProvider), Providers.asDaggerProvider(tenderProvider), Providers.asDaggerProvider(outNavigatorProvider), Providers.asDaggerProvider(addressProvider), Providers.asDaggerProvider(trackingProvider), Providers.asDaggerProvider(privaTraActivityInterfaceProvider), Providers.asDaggerProvider(assetProvider));
  }

  /**
   * Dagger providers are handed to the constructor unchanged.
   */
  public static EMobilityWrapperImpl_Factory create(Provider<Context> contextProvider,
      Provider<EMobilityLiteralsProvider> literalsProvider,
      Provider<EMobilityMarketLauncherProvider> marketLauncherProvider,
      Provider<EMobilityPersonalDataProvider> personalDataProvider,
      Provider<EMobilityTokenProvider> tokenProvider,
      Provider<EMobilitySessionDataProvider> sessionDataProvider,
      Provider<EMobilityMapProvider> mapProvider,
      Provider<EMobilityTenderProvider> tenderProvider,
      Provider<EMobilityOutNavigator> outNavigatorProvider,
      Provider<EMobilityAddressProvider> addressProvider,
      Provider<EMobilityTrackingProvider> trackingProvider,
      Provider<PrivaTraActivityInterface> privaTraActivityInterfaceProvider,
      Provider<EMobilityAssetProvider> assetProvider) {
    return new EMobilityWrapperImpl_Factory(contextProvider, literalsProvider, marketLauncherProvider, personalDataProvider, tokenProvider, sessionDataProvider, mapProvider, tenderProvider, outNavigatorProvider, addressProvider, trackingProvider, privaTraActivityInterfaceProvider, assetProvider);
  }

  @Override
  public EMobilityWrapperImpl get() {
    // Java evaluates arguments left to right, so contextProvider.get() runs first and
    // assetProvider.get() last. If any of them throws, no wrapper is created and the providers
    // after it are never asked.
    return newInstance(contextProvider.get(), literalsProvider.get(), marketLauncherProvider.get(), personalDataProvider.get(), tokenProvider.get(), sessionDataProvider.get(), mapProvider.get(), tenderProvider.get(), outNavigatorProvider.get(), addressProvider.get(), trackingProvider.get(), privaTraActivityInterfaceProvider.get(), assetProvider.get());
  }

  /**
   * Being static, this lets a caller that already holds resolved values build a wrapper without
   * any providers. It caches nothing, so each call returns a new object.
   */
  public static EMobilityWrapperImpl newInstance(Context context,
      EMobilityLiteralsProvider literalsProvider,
      EMobilityMarketLauncherProvider marketLauncherProvider,
      EMobilityPersonalDataProvider personalDataProvider, EMobilityTokenProvider tokenProvider,
      EMobilitySessionDataProvider sessionDataProvider, EMobilityMapProvider mapProvider,
      EMobilityTenderProvider tenderProvider, EMobilityOutNavigator outNavigator,
      EMobilityAddressProvider addressProvider, EMobilityTrackingProvider trackingProvider,
      PrivaTraActivityInterface privaTraActivityInterface, EMobilityAssetProvider assetProvider) {
    return new EMobilityWrapperImpl(context, literalsProvider, marketLauncherProvider, personalDataProvider, tokenProvider, sessionDataProvider, mapProvider, tenderProvider, outNavigator, addressProvider, trackingProvider, privaTraActivityInterface, assetProvider);
  }
}
