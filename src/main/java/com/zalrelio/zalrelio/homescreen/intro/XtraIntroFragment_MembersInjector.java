/*
 * Holds one provider per injectable property of XtraIntroFragment. On injectMembers it takes a
 * value from each provider and writes it in through one static setter per property. The two create
 * overloads differ only in the provider type they accept: javax.inject providers get wrapped,
 * Dagger providers are used as they are. A static setter can also be called on its own to set a
 * single property.
 */
package com.zalrelio.zalrelio.homescreen.intro;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.dao.CountryConfigDao;
import com.zalrelio.network.api.services.KlDataApi;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.util.flow.IoDispatcher;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Fills XtraIntroFragment's injected fields (written in the shape of the present members
 * injectors; each static setter names its Kotlin property, so Dagger reads the dispatcher's
 * qualifier from here).
 */
public final class XtraIntroFragment_MembersInjector implements MembersInjector<XtraIntroFragment> {
  /**
   * Each provider is asked again at every injectMembers call, so whether the fragment gets a
   * shared or a fresh object depends on the binding's scope, not on this class.
   */
  private final Provider<SettingsPersister> settingsPersisterProvider;

  private final Provider<CountryConfigDao> countryConfigDaoProvider;

  private final Provider<KlDataApi> klDataApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ViewManager> viewManagerProvider;

  /**
   * Stores the providers as given, without null checks.
   */
  public XtraIntroFragment_MembersInjector(Provider<SettingsPersister> settingsPersisterProvider,
      Provider<CountryConfigDao> countryConfigDaoProvider, Provider<KlDataApi> klDataApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<ViewManager> viewManagerProvider) {
    this.settingsPersisterProvider = settingsPersisterProvider;
    this.countryConfigDaoProvider = countryConfigDaoProvider;
    this.klDataApiProvider = klDataApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.viewManagerProvider = viewManagerProvider;
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider before
   * building the injector.
   */
  public static MembersInjector<XtraIntroFragment> create(
      javax.inject.Provider<SettingsPersister> settingsPersisterProvider,
      javax.inject.Provider<CountryConfigDao> countryConfigDaoProvider,
      javax.inject.Provider<KlDataApi> klDataApiProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider) {
    return new XtraIntroFragment_MembersInjector(Providers.asDaggerProvider(settingsPersisterProvider), Providers.asDaggerProvider(countryConfigDaoProvider), Providers.asDaggerProvider(klDataApiProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(viewManagerProvider));
  }

  /**
   * Takes Dagger providers and passes them straight through.
   */
  public static MembersInjector<XtraIntroFragment> create(
      Provider<SettingsPersister> settingsPersisterProvider,
      Provider<CountryConfigDao> countryConfigDaoProvider, Provider<KlDataApi> klDataApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<ViewManager> viewManagerProvider) {
    return new XtraIntroFragment_MembersInjector(settingsPersisterProvider, countryConfigDaoProvider, klDataApiProvider, ioDispatcherProvider, viewManagerProvider);
  }

  @Override
  public void injectMembers(XtraIntroFragment instance) {
    // Fields are set in declaration order, from settingsPersister to viewManager; if a provider
    // throws, the fields after it stay unset.
    injectSettingsPersister(instance, settingsPersisterProvider.get());
    injectCountryConfigDao(instance, countryConfigDaoProvider.get());
    injectKlDataApi(instance, klDataApiProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectViewManager(instance, viewManagerProvider.get());
  }

  /**
   * Records the fully qualified Kotlin property that this setter writes.
   */
  @InjectedFieldSignature("com.zalrelio.zalrelio.homescreen.intro.XtraIntroFragment.settingsPersister")
  public static void injectSettingsPersister(XtraIntroFragment instance,
      SettingsPersister settingsPersister) {
    // A lateinit property exposes its backing field with the setter's visibility, which is what
    // allows this direct assignment.
    instance.settingsPersister = settingsPersister;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.homescreen.intro.XtraIntroFragment.countryConfigDao")
  public static void injectCountryConfigDao(XtraIntroFragment instance,
      CountryConfigDao countryConfigDao) {
    instance.countryConfigDao = countryConfigDao;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.homescreen.intro.XtraIntroFragment.klDataApi")
  public static void injectKlDataApi(XtraIntroFragment instance, KlDataApi klDataApi) {
    instance.klDataApi = klDataApi;
  }

  /**
   * The qualifier matches the one on the property, so the dispatcher comes from the
   * IoDispatcher-qualified binding rather than an unqualified CoroutineDispatcher.
   */
  @InjectedFieldSignature("com.zalrelio.zalrelio.homescreen.intro.XtraIntroFragment.ioDispatcher")
  @IoDispatcher
  public static void injectIoDispatcher(XtraIntroFragment instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  @InjectedFieldSignature("com.zalrelio.zalrelio.homescreen.intro.XtraIntroFragment.viewManager")
  public static void injectViewManager(XtraIntroFragment instance, ViewManager viewManager) {
    instance.viewManager = viewManager;
  }
}
