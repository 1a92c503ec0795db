/*
 * Dagger factory that produces a VersionVerifier through RestModule.provideVersionVerifier, using
 * a Context fetched from the provider. The factory keeps no result between calls, so each get asks
 * the provider and the module again.
 */
package com.zalrelio.network.rest;

import android.content.Context;

import com.zalrelio.network.versioning.VersionVerifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RestModule_ProvideVersionVerifierFactory
  implements Factory
{
  private final Provider<Context> contextProvider;
  private final RestModule module;
  
  public RestModule_ProvideVersionVerifierFactory(RestModule module, Provider<Context> contextProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
  }
  
  public static RestModule_ProvideVersionVerifierFactory create(RestModule module, Provider<Context> contextProvider)
  {
    return new RestModule_ProvideVersionVerifierFactory(module, contextProvider);
  }
  
  /**
   * Overload for javax.inject providers, which Providers.asDaggerProvider adapts before they are
   * stored.
   */
  public static RestModule_ProvideVersionVerifierFactory create(RestModule module, javax.inject.Provider<Context> contextProvider)
  {
    return new RestModule_ProvideVersionVerifierFactory(module, Providers.asDaggerProvider(contextProvider));
  }
  
  public static VersionVerifier provideVersionVerifier(RestModule module, Context context)
  {
    // checkNotNullFromProvides turns a null returned by the module method into a
    // NullPointerException at this point rather than later at the point of use.
    return (VersionVerifier)Preconditions.checkNotNullFromProvides(module.provideVersionVerifier(context));
  }
  
  @Override
  public VersionVerifier get()
  {
    return provideVersionVerifier(this.module, (Context)this.contextProvider.get());
  }
}
