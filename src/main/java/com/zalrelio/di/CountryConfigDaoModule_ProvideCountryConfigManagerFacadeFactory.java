package com.zalrelio.di;

import android.content.Context;

import com.zalrelio.common.facade.CountryConfigManagerFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link Factory} for the {@link CountryConfigManagerFacade} object provided by this module
 */
public final class CountryConfigDaoModule_ProvideCountryConfigManagerFacadeFactory implements Factory<CountryConfigManagerFacade> {
  /**
   * Same arrangement as the DAO factory: on each get call the module is asked for a facade, using
   * the context fetched at that moment. Nothing is cached, so any scoping has to come from the
   * component that uses this factory.
   */
  private final CountryConfigDaoModule module;

  private final Provider<Context> contextProvider;

  public CountryConfigDaoModule_ProvideCountryConfigManagerFacadeFactory(
      CountryConfigDaoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Creates a factory of the {@link CountryConfigManagerFacade} object provided by the {@link CountryConfigDaoModule}.
   */
  public static CountryConfigDaoModule_ProvideCountryConfigManagerFacadeFactory create(
      CountryConfigDaoModule module, javax.inject.Provider<Context> contextProvider) {
    return new CountryConfigDaoModule_ProvideCountryConfigManagerFacadeFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CountryConfigDaoModule_ProvideCountryConfigManagerFacadeFactory create(
      CountryConfigDaoModule module, Provider<Context> contextProvider) {
    return new CountryConfigDaoModule_ProvideCountryConfigManagerFacadeFactory(module, contextProvider);
  }

  @Override
  public CountryConfigManagerFacade get() {
    return provideCountryConfigManagerFacade(module, contextProvider.get());
  }

  /**
   * Preconditions.checkNotNullFromProvides guards the module result, so a null facade is rejected here and not handed on
   * to the caller.
   */
  public static CountryConfigManagerFacade provideCountryConfigManagerFacade(
      CountryConfigDaoModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideCountryConfigManagerFacade(context));
  }
}
