/*
 * Supplies DisneyBadgeSharedPrefsHelper objects to Dagger: get takes a Context from the held
 * provider and hands it to newInstance, which calls the helper's constructor.
 */
package com.zalrelio.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DisneyBadgeSharedPrefsHelper_Factory implements Factory<DisneyBadgeSharedPrefsHelper> {
  private final Provider<Context> contextProvider;

  public DisneyBadgeSharedPrefsHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DisneyBadgeSharedPrefsHelper get() {
    // A fresh helper is built on every call.
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so that both provider kinds end
   * up as the same field type.
   */
  public static DisneyBadgeSharedPrefsHelper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new DisneyBadgeSharedPrefsHelper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static DisneyBadgeSharedPrefsHelper_Factory create(Provider<Context> contextProvider) {
    return new DisneyBadgeSharedPrefsHelper_Factory(contextProvider);
  }

  public static DisneyBadgeSharedPrefsHelper newInstance(Context context) {
    return new DisneyBadgeSharedPrefsHelper(context);
  }
}
