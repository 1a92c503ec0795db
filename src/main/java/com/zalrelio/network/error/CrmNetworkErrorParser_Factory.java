/*
 * Dagger factory that builds a new CrmNetworkErrorParser on each get call, using a Gson taken from
 * the injected provider.
 */
package com.zalrelio.network.error;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CrmNetworkErrorParser_Factory
  implements Factory
{
  private final Provider<Gson> gsonProvider;
  
  public CrmNetworkErrorParser_Factory(Provider<Gson> gsonProvider)
  {
    this.gsonProvider = gsonProvider;
  }
  
  public static CrmNetworkErrorParser_Factory create(Provider<Gson> gsonProvider)
  {
    return new CrmNetworkErrorParser_Factory(gsonProvider);
  }
  
  /**
   * Wraps a javax.inject provider in Dagger's own Provider type so that either kind can back the
   * factory.
   */
  public static CrmNetworkErrorParser_Factory create(javax.inject.Provider<Gson> gsonProvider)
  {
    return new CrmNetworkErrorParser_Factory(Providers.asDaggerProvider(gsonProvider));
  }
  
  /**
   * Lets callers construct the parser directly from a Gson without going through a provider.
   */
  public static CrmNetworkErrorParser newInstance(Gson gson)
  {
    return new CrmNetworkErrorParser(gson);
  }
  
  @Override
  public CrmNetworkErrorParser get()
  {
    return newInstance((Gson)this.gsonProvider.get());
  }
}
