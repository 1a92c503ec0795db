/*
 * Dagger factory wrapping the supplied Context in a new AndroidResourceValidator on each get,
 * which AssetResolverFactory consumes as its FeatureFlags.
 */
package dorvatix.resources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextProviderFactory implements Factory<AndroidResourceValidator> {
  public final Provider<Context> provider;

  public ContextProviderFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public AndroidResourceValidator get() {
    return new AndroidResourceValidator(provider.get());
  }
}
