/*
 * Dagger factory building a new TokenRefreshAuthenticator on each get, passing it the
 * SuspendAction its provider supplies at that moment.
 */
package dorvatix.network;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.SuspendAction;

import javax.inject.Provider;

public final class AccessTokenHolderFactory implements Factory<TokenRefreshAuthenticator> {
  public final Provider<SuspendAction> provider;

  public AccessTokenHolderFactory(Factory<SuspendAction> provider) {
    this.provider = provider;
  }

  @Override
  public TokenRefreshAuthenticator get() {
    return new TokenRefreshAuthenticator(provider.get());
  }
}
