/*
 * Creates SubtitleValueMapper objects for Dagger. get() reads the stored Context provider on each
 * call and hands its value to newInstance, which calls the constructor directly.
 */
package com.zalrelio.ui.offerbase.valuemappers.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SubtitleValueMapper_Factory implements Factory<SubtitleValueMapper> {
  private final Provider contextProvider;

  public SubtitleValueMapper_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SubtitleValueMapper get() {
    return newInstance((Context) contextProvider.get());
  }

  public static SubtitleValueMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    // The javax.inject provider is converted with Providers.asDaggerProvider before it is stored,
    // so get() works with one Provider type whichever overload was used.
    return new SubtitleValueMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static SubtitleValueMapper_Factory create(Provider contextProvider) {
    return new SubtitleValueMapper_Factory(contextProvider);
  }

  public static SubtitleValueMapper newInstance(Context context) {
    return new SubtitleValueMapper(context);
  }
}
