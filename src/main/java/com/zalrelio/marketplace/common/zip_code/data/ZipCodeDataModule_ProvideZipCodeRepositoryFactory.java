/*
 * Builds a ZipCodeRepository on demand by taking a ZipCodePersister and a RemoteLogger from their
 * providers and passing both to the module's provideZipCodeRepository method. The factory stores
 * only the module and the two providers, so each get() call asks both providers again and calls
 * the module again. Whether callers share one repository therefore depends on those providers and
 * on the module, not on this class. A null result from the module is rejected before it reaches a
 * caller.
 */
package com.zalrelio.marketplace.common.zip_code.data;

import com.zalrelio.marketplace.common.zip_code.ZipCodePersister;
import com.zalrelio.marketplace.common.zip_code.domain.ZipCodeRepository;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ZipCodeDataModule_ProvideZipCodeRepositoryFactory implements Factory<ZipCodeRepository> {
  private final ZipCodeDataModule module;

  private final Provider<ZipCodePersister> zipCodePersisterProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public ZipCodeDataModule_ProvideZipCodeRepositoryFactory(ZipCodeDataModule module,
      Provider<ZipCodePersister> zipCodePersisterProvider, Provider<RemoteLogger> remoteLoggerProvider) {
    this.module = module;
    this.zipCodePersisterProvider = zipCodePersisterProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public ZipCodeRepository get() {
    // The dependencies are fetched when get() runs, not when the factory is built, so constructing
    // this factory creates neither a persister nor a logger.
    return provideZipCodeRepository(module, zipCodePersisterProvider.get(), remoteLoggerProvider.get());
  }

  public static ZipCodeDataModule_ProvideZipCodeRepositoryFactory create(ZipCodeDataModule module,
      javax.inject.Provider<ZipCodePersister> zipCodePersisterProvider,
      javax.inject.Provider<RemoteLogger> remoteLoggerProvider) {
    // This overload accepts javax.inject providers and wraps each with Providers.asDaggerProvider,
    // so the constructor only ever stores dagger.internal.Provider instances.
    return new ZipCodeDataModule_ProvideZipCodeRepositoryFactory(module, Providers.asDaggerProvider(zipCodePersisterProvider), Providers.asDaggerProvider(remoteLoggerProvider));
  }

  public static ZipCodeDataModule_ProvideZipCodeRepositoryFactory create(ZipCodeDataModule module,
      Provider<ZipCodePersister> zipCodePersisterProvider, Provider<RemoteLogger> remoteLoggerProvider) {
    return new ZipCodeDataModule_ProvideZipCodeRepositoryFactory(module, zipCodePersisterProvider, remoteLoggerProvider);
  }

  public static ZipCodeRepository provideZipCodeRepository(ZipCodeDataModule instance,
      ZipCodePersister zipCodePersister, RemoteLogger remoteLogger) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no caller ever gets a null repository from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideZipCodeRepository(zipCodePersister, remoteLogger));
  }
}
