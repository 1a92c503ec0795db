/*
 * Builds an SMPRepository for Dagger by taking AccountData, SMPService and DispatcherHelper from
 * three providers and handing them to SMPRepositoryModule.provideSmpRepository. get() resolves all
 * three dependencies and then calls the static provideSmpRepository, which rejects a null result
 * from the module. The two create overloads differ only in the provider type they accept, and both
 * end in the same constructor.
 */
package com.zalrelio.crm.business.smp.tracking;

import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.coroutine.DispatcherHelper;
import com.zalrelio.crm.business.smp.SMPRepository;
import com.zalrelio.crm.business.smp.networking.SMPService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SMPRepositoryModule_ProvideSmpRepositoryFactory implements Factory<SMPRepository> {
  private final SMPRepositoryModule module;

  private final Provider<AccountData> accountDataProvider;

  private final Provider<SMPService> smpServiceProvider;

  private final Provider<DispatcherHelper> dispatcherHelperProvider;

  public SMPRepositoryModule_ProvideSmpRepositoryFactory(SMPRepositoryModule module,
      Provider<AccountData> accountDataProvider, Provider<SMPService> smpServiceProvider,
      Provider<DispatcherHelper> dispatcherHelperProvider) {
    this.module = module;
    this.accountDataProvider = accountDataProvider;
    this.smpServiceProvider = smpServiceProvider;
    this.dispatcherHelperProvider = dispatcherHelperProvider;
  }

  @Override
  public SMPRepository get() {
    // Every call queries each provider again and runs the module method again; whether that yields
    // a new repository or a shared one depends on the providers and the module.
    return provideSmpRepository(module, accountDataProvider.get(), smpServiceProvider.get(), dispatcherHelperProvider.get());
  }

  public static SMPRepositoryModule_ProvideSmpRepositoryFactory create(SMPRepositoryModule module,
      javax.inject.Provider<AccountData> accountDataProvider,
      javax.inject.Provider<SMPService> smpServiceProvider,
      javax.inject.Provider<DispatcherHelper> dispatcherHelperProvider) {
    // The javax.inject providers are wrapped with Providers.asDaggerProvider, so the constructor
    // always receives dagger.internal providers.
    return new SMPRepositoryModule_ProvideSmpRepositoryFactory(module, Providers.asDaggerProvider(accountDataProvider), Providers.asDaggerProvider(smpServiceProvider), Providers.asDaggerProvider(dispatcherHelperProvider));
  }

  public static SMPRepositoryModule_ProvideSmpRepositoryFactory create(SMPRepositoryModule module,
      Provider<AccountData> accountDataProvider, Provider<SMPService> smpServiceProvider,
      Provider<DispatcherHelper> dispatcherHelperProvider) {
    return new SMPRepositoryModule_ProvideSmpRepositoryFactory(module, accountDataProvider, smpServiceProvider, dispatcherHelperProvider);
  }

  public static SMPRepository provideSmpRepository(SMPRepositoryModule instance,
      AccountData accountData, SMPService smpService, DispatcherHelper dispatcherHelper) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideSmpRepository(accountData, smpService, dispatcherHelper));
  }
}
