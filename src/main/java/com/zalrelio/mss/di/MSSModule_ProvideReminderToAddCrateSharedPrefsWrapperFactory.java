/*
 * Supplies a ReminderToAddCrateSharedPrefsWrapper built by MSSModule's
 * provideReminderToAddCrateSharedPrefsWrapper from an Android Context. The module and the Context
 * provider are captured at construction. get() resolves the Context and calls the static provide
 * method, which callers that already hold a Context can also use. Because the Context is fetched
 * per call and nothing is cached, each get() runs the module method again.
 */
package com.zalrelio.mss.di;

import android.content.Context;

import com.zalrelio.mss.data.ReminderToAddCrateSharedPrefsWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MSSModule_ProvideReminderToAddCrateSharedPrefsWrapperFactory implements Factory<ReminderToAddCrateSharedPrefsWrapper> {
  private final MSSModule module;

  /**
   * Not queried during construction; only get() calls it.
   */
  private final Provider<Context> contextProvider;

  public MSSModule_ProvideReminderToAddCrateSharedPrefsWrapperFactory(
      MSSModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReminderToAddCrateSharedPrefsWrapper get() {
    return provideReminderToAddCrateSharedPrefsWrapper(module, contextProvider.get());
  }

  public static MSSModule_ProvideReminderToAddCrateSharedPrefsWrapperFactory create(
      MSSModule module, Provider<Context> contextProvider) {
    return new MSSModule_ProvideReminderToAddCrateSharedPrefsWrapperFactory(module, contextProvider);
  }

  /**
   * Accepts a javax.inject.Provider and converts it with Providers.asDaggerProvider, reaching the
   * same constructor as the other create.
   */
  public static MSSModule_ProvideReminderToAddCrateSharedPrefsWrapperFactory create(
      MSSModule module, javax.inject.Provider<Context> contextProvider) {
    return new MSSModule_ProvideReminderToAddCrateSharedPrefsWrapperFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ReminderToAddCrateSharedPrefsWrapper provideReminderToAddCrateSharedPrefsWrapper(
      MSSModule instance, Context context) {
    // The wrapper returned by the module passes through Preconditions.checkNotNullFromProvides, so a null result is not
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideReminderToAddCrateSharedPrefsWrapper(context));
  }
}
