/*
 * Supplies MPayWarningDialogFacade for dependency injection by resolving a Context and passing it
 * to MPayDialogModule's provide method, which must not return null. The two create overloads
 * differ only in which kind of Provider they accept.
 */
package com.zalrelio.mpay.ui.dialogs;

import android.content.Context;

import com.zalrelio.common.facade.mpay.MPayWarningDialogFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MPayDialogModule_ProvideMPayWarningDialogFacadeFactory implements Factory<MPayWarningDialogFacade> {
  private final MPayDialogModule module;

  /**
   * Kept unresolved so the Context is fetched on each get() call rather than once, when the
   * factory is built.
   */
  private final Provider<Context> contextProvider;

  public MPayDialogModule_ProvideMPayWarningDialogFacadeFactory(MPayDialogModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MPayWarningDialogFacade get() {
    return provideMPayWarningDialogFacade(module, contextProvider.get());
  }

  public static MPayDialogModule_ProvideMPayWarningDialogFacadeFactory create(MPayDialogModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Providers.asDaggerProvider wraps the javax.inject.Provider, so both overloads end up storing
    // the same field type.
    return new MPayDialogModule_ProvideMPayWarningDialogFacadeFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static MPayDialogModule_ProvideMPayWarningDialogFacadeFactory create(MPayDialogModule module,
      Provider<Context> contextProvider) {
    return new MPayDialogModule_ProvideMPayWarningDialogFacadeFactory(module, contextProvider);
  }

  /** Proxies {@link MPayDialogModule#provideMPayWarningDialogFacade(Context)}. */
  public static MPayWarningDialogFacade provideMPayWarningDialogFacade(MPayDialogModule instance, Context context) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of passing null on to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMPayWarningDialogFacade(context));
  }
}
