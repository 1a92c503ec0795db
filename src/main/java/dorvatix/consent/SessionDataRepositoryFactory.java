/*
 * Builds a new DefaultLoginStateRepository on each get() from the SchwarzEmobSessionDataProvider
 * that the raw provider yields. Any other type makes the cast throw a ClassCastException at get()
 * time.
 */
package dorvatix.consent;

import dagger.internal.Factory;

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider;

import javax.inject.Provider;

public final class SessionDataRepositoryFactory implements Factory<DefaultLoginStateRepository> {
  public final Provider sessionDataProvider;

  public SessionDataRepositoryFactory(Provider sessionDataProvider) {
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public DefaultLoginStateRepository get() {
    SchwarzEmobSessionDataProvider sessionData =
        (SchwarzEmobSessionDataProvider) sessionDataProvider.get();
    return new DefaultLoginStateRepository(sessionData);
  }
}
