/*
 * Dagger factory that builds a new EMobilityWrapper from nine providers: the Android context and
 * eight e-mobility collaborators for literals, market launching, personal data, tokens, session
 * data, maps, tenders and outbound navigation. The constructor and create only store the
 * providers, and nothing is resolved until get. get asks each provider for a value in declared
 * order and hands the values to newInstance, which calls the wrapper constructor directly. Code
 * can also call newInstance to build a wrapper from objects it already has.
 */
package com.zalrelio.echarge;

import android.content.Context;

import com.zalrelio.echarge.provider.EMobilityLiteralsProvider;
import com.zalrelio.echarge.provider.EMobilityMapProvider;
import com.zalrelio.echarge.provider.EMobilityMarketLauncherProvider;
import com.zalrelio.echarge.provider.EMobilityOutNavigator;
import com.zalrelio.echarge.provider.EMobilityPersonalDataProvider;
import com.zalrelio.echarge.provider.EMobilitySessionDataProvider;
import com.zalrelio.echarge.provider.EMobilityTenderProvider;
import com.zalrelio.echarge.provider.EMobilityTokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EMobilityWrapper_Factory implements Factory<EMobilityWrapper> {
  /**
   * Each provider is kept unresolved, and get asks it again on every call. Whether the same object
   * comes back each time depends on the provider itself.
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

  /**
   * Only stores the nine providers and requests no value yet, so the bindings behind them need not
   * be ready when the factory is made.
   */
  public EMobilityWrapper_Factory(Provider<Context> contextProvider,
      Provider<EMobilityLiteralsProvider> literalsProvider,
      Provider<EMobilityMarketLauncherProvider> marketLauncherProvider,
      Provider<EMobilityPersonalDataProvider> personalDataProvider,
      Provider<EMobilityTokenProvider> tokenProvider,
      Provider<EMobilitySessionDataProvider> sessionDataProvider,
      Provider<EMobilityMapProvider> mapProvider, Provider<EMobilityTenderProvider> tenderProvider,
      Provider<EMobilityOutNavigator> outNavigatorProvider) {
    this.contextProvider = contextProvider;
    this.literalsProvider = literalsProvider;
    this.marketLauncherProvider = marketLauncherProvider;
    this.personalDataProvider = personalDataProvider;
    this.tokenProvider = tokenProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.mapProvider = mapProvider;
    this.tenderProvider = tenderProvider;
    this.outNavigatorProvider = outNavigatorProvider;
  }

  /**
   * Builds a fresh wrapper on every call rather than caching one. If any provider throws,
   * construction stops before the wrapper exists.
   */
  @Override
  public EMobilityWrapper get() {
    return newInstance(
        contextProvider.get(),
        literalsProvider.get(),
        marketLauncherProvider.get(),
        personalDataProvider.get(),
        tokenProvider.get(),
        sessionDataProvider.get(),
        mapProvider.get(),
        tenderProvider.get(),
        outNavigatorProvider.get());
  }

  /**
   * Static equivalent of the constructor that adds no checks and resolves no provider.
   */
  public static EMobilityWrapper_Factory create(Provider<Context> contextProvider,
      Provider<EMobilityLiteralsProvider> literalsProvider,
      Provider<EMobilityMarketLauncherProvider> marketLauncherProvider,
      Provider<EMobilityPersonalDataProvider> personalDataProvider,
      Provider<EMobilityTokenProvider> tokenProvider,
      Provider<EMobilitySessionDataProvider> sessionDataProvider,
      Provider<EMobilityMapProvider> mapProvider, Provider<EMobilityTenderProvider> tenderProvider,
      Provider<EMobilityOutNavigator> outNavigatorProvider) {
    return new EMobilityWrapper_Factory(
        contextProvider,
        literalsProvider,
        marketLauncherProvider,
        personalDataProvider,
        tokenProvider,
        sessionDataProvider,
        mapProvider,
        tenderProvider,
        outNavigatorProvider);
  }

  /** Proxies {@link EMobilityWrapper#EMobilityWrapper} */
  public static EMobilityWrapper newInstance(Context context,
      EMobilityLiteralsProvider literalsProvider,
      EMobilityMarketLauncherProvider marketLauncherProvider,
      EMobilityPersonalDataProvider personalDataProvider, EMobilityTokenProvider tokenProvider,
      EMobilitySessionDataProvider sessionDataProvider, EMobilityMapProvider mapProvider,
      EMobilityTenderProvider tenderProvider, EMobilityOutNavigator outNavigatorProvider) {
    // Forwards the arguments in the order the wrapper constructor declares them, with no null
    // checks on the way.
    return new EMobilityWrapper(
        context,
        literalsProvider,
        marketLauncherProvider,
        personalDataProvider,
        tokenProvider,
        sessionDataProvider,
        mapProvider,
        tenderProvider,
        outNavigatorProvider);
  }
}
