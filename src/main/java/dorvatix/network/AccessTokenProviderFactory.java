/*
 * Dagger factory producing a fresh AccessTokenInterceptor on each get call, built from the
 * SuspendAction its provider returns then.
 */
package dorvatix.network;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.SuspendAction;

import javax.inject.Provider;

public final class AccessTokenProviderFactory implements Factory<AccessTokenInterceptor> {
  public final Provider<SuspendAction> provider;

  public AccessTokenProviderFactory(Factory<SuspendAction> provider) {
    this.provider = provider;
  }

  @Override
  public AccessTokenInterceptor get() {
    return new AccessTokenInterceptor(provider.get());
  }
}
