package com.zalrelio.di;

import android.content.Context;

import com.zalrelio.dao.CountryConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link Factory} for the {@link CountryConfigDao} object provided by this module
 */
public final class CountryConfigDaoModule_ProvideCountryConfigDaoFactory implements Factory<CountryConfigDao> {
  /**
   * Delegates creation to CountryConfigDaoModule. A new context is fetched from the provider on
   * each get call, and no result is cached here.
   */
  private final CountryConfigDaoModule module;

  private final Provider<Context> contextProvider;

  public CountryConfigDaoModule_ProvideCountryConfigDaoFactory(CountryConfigDaoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Creates a factory of the {@link CountryConfigDao} object provided by the {@link CountryConfigDaoModule}.
   */
  public static CountryConfigDaoModule_ProvideCountryConfigDaoFactory create(
      CountryConfigDaoModule module, javax.inject.Provider<Context> contextProvider) {
    return new CountryConfigDaoModule_ProvideCountryConfigDaoFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static CountryConfigDaoModule_ProvideCountryConfigDaoFactory create(
      CountryConfigDaoModule module, Provider<Context> contextProvider) {
    return new CountryConfigDaoModule_ProvideCountryConfigDaoFactory(module, contextProvider);
  }

  @Override
  public CountryConfigDao get() {
    return provideCountryConfigDao(module, contextProvider.get());
  }

  /**
   * The module result is passed through Preconditions.checkNotNullFromProvides, which takes the place of a null check. A
   * module that returns null therefore fails at this point and not later at the point of use.
   */
  public static CountryConfigDao provideCountryConfigDao(CountryConfigDaoModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideCountryConfigDao(context));
  }
}
