/*
 * Supplies LabelValueMapper instances to Dagger from two providers, one for the
 * XtraFeaturesManager and one for the Context. On every call, get() reads both providers in that
 * order and hands the results to newInstance, which calls the constructor directly. The two create
 * overloads differ only in whether the providers must first be adapted from javax.inject.
 */
package com.zalrelio.ui.offerbase.valuemappers.cards;

import android.content.Context;

import com.zalrelio.core.common.api.XtraFeaturesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LabelValueMapper_Factory implements Factory<LabelValueMapper> {
  private final Provider xtraFeaturesManagerProvider;

  private final Provider contextProvider;

  public LabelValueMapper_Factory(Provider xtraFeaturesManagerProvider, Provider contextProvider) {
    this.xtraFeaturesManagerProvider = xtraFeaturesManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LabelValueMapper get() {
    // Both casts go unchecked at compile time because the fields are raw Provider types, so a
    // provider bound to the wrong type fails here at run time.
    return newInstance((XtraFeaturesManager) xtraFeaturesManagerProvider.get(), (Context) contextProvider.get());
  }

  public static LabelValueMapper_Factory create(javax.inject.Provider<XtraFeaturesManager> xtraFeaturesManagerProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new LabelValueMapper_Factory(Providers.asDaggerProvider(xtraFeaturesManagerProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static LabelValueMapper_Factory create(Provider xtraFeaturesManagerProvider,
      Provider contextProvider) {
    return new LabelValueMapper_Factory(xtraFeaturesManagerProvider, contextProvider);
  }

  public static LabelValueMapper newInstance(XtraFeaturesManager xtraFeaturesManager,
      Context context) {
    return new LabelValueMapper(xtraFeaturesManager, context);
  }
}
