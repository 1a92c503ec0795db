/*
 * Dagger factory that gets a KlLoadingAnimation from an AnimationModule instance, passing in a
 * Context taken from its provider. The two create overloads take either a javax.inject Provider or
 * a Dagger Provider. The javax one is adapted with Providers.asDaggerProvider before construction.
 * The static proxy rejects a null result from the module method with checkNotNullFromProvides.
 */
package com.zalrelio.ui.animation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AnimationModule_ProvideKlLoadingAnimationFactory implements Factory<KlLoadingAnimation> {
  private final AnimationModule module;

  private final Provider<Context> contextProvider;

  public AnimationModule_ProvideKlLoadingAnimationFactory(AnimationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KlLoadingAnimation get() {
    // A fresh Context is pulled from the provider on every call and nothing is cached here, so the
    // module method runs once per get.
    return provideKlLoadingAnimation(module, contextProvider.get());
  }

  public static AnimationModule_ProvideKlLoadingAnimationFactory create(AnimationModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new AnimationModule_ProvideKlLoadingAnimationFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AnimationModule_ProvideKlLoadingAnimationFactory create(AnimationModule module,
      Provider<Context> contextProvider) {
    return new AnimationModule_ProvideKlLoadingAnimationFactory(module, contextProvider);
  }

  /**
   * Proxies {@link AnimationModule#provideKlLoadingAnimation(Context)}.
   */
  public static KlLoadingAnimation provideKlLoadingAnimation(AnimationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideKlLoadingAnimation(context));
  }
}
